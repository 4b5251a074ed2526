/*
 * Sends and receives printer data over a Bluetooth RFCOMM socket to a device chosen by address.
 * The socket and address are static, so every instance shares one connection and the last
 * constructed address wins. open() drops any previous link, connects a fresh socket and remembers
 * it in connectedSocket. read and write wrap the socket's streams lazily, and close() resets
 * everything. Failures go to ErrorReporter with numeric codes and are also returned as zero or
 * negative counts.
 */
package com.dorvinix.printerlib.link;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.dorvinix.printerlib.ErrorReporter;
import com.dorvinix.printerlib.util.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

public class BluetoothLink extends PrinterLink {

	/**
	 * Serial Port Profile service UUID, used to open the RFCOMM channel.
	 */
	static final String SPP_UUID = "00001101-0000-1000-8000-00805F9B34FB";
	static BluetoothSocket socket, connectedSocket;
	static String address = "";
	private DataOutputStream output;
	private DataInputStream input;
	/**
	 * Milliseconds that readWithTimeout waits for the first data, checked in 100 ms steps.
	 */
	public int timeout = 6000;
	/**
	 * Running total written by the current output stream, so write can report the size change per
	 * call.
	 */
	private int bytesSent = 0;
    private byte buffer[] = new byte[1024];
    int readCount = 0;
    
	public BluetoothLink(String address) {
		BluetoothLink.address = address;
	}

	/**
	 * Non-blocking. Reads only data already available and returns -1, with an error report, when
	 * nothing is waiting. Returns 0 when there is no socket.
	 */
	public int read(byte[] buf) {
		if (socket == null) {
			ErrorReporter.report(8195);
			return 0;
		}
		if (this.input == null) {
			try {
				Long nowTime_1 = System.currentTimeMillis();
				input = new DataInputStream(socket.getInputStream());
			} catch (IOException e) {
				Logger.error("Exception", ":::::"+e.getMessage());
				return -1;
			}
		}
		try {
			int k = -1;
			Long nowTime_1 = System.currentTimeMillis();
			if (input.available() > 0) {
				k = input.read(buf);
			}
			// The stream wrapper is dropped after every read, so the next call wraps the socket's
			// input stream again.
			input = null;
			if (k < 0) {
				ErrorReporter.report(8197);
			}
			return k;
		} catch (IOException e) {
		 	ErrorReporter.report(4101);
			e.printStackTrace();
			if (socket != null) {
				try {
					input.close();
					socket.close();
					input = null;

				} catch (IOException e1) {
					ErrorReporter.report(4101);
					e1.printStackTrace();
				}
			}
			return -1;
		}
	}

	public int readWithTimeout(byte[] buffer, int nExpectedLength) {
		if (socket == null) {
		    ErrorReporter.report(8195);
		    return 0;
		}
		int readLength = 0;
		try {
		    DataInputStream waitInputStream = new DataInputStream(socket.getInputStream());
		    int oldWait = 0;
		    // A timeout of 6000 gives 61 checks 100 ms apart, about 6.1 s, before giving up with
		    // readLength 0.
		    for (int i = 0; i <= timeout / 100; ++i) {
		        if ((readLength = waitInputStream.available()) > 0) break;
		        try {
				    Thread.sleep(100);
				} catch (Exception e) {
				}
		    }
		    // keep waiting while more data is still arriving and less than expected is available
		    while (readLength > 0) {
			    readLength = waitInputStream.available();
		    	// Stops once the count stops growing or reaches nExpectedLength. For example,
		    	// expecting 64 with 20 available, it sleeps 500 ms, then breaks whether 20 remain
		    	// or 64 have arrived.
		    	if (!(readLength != oldWait && nExpectedLength > readLength)) break;
		    	try {
		    	    Thread.sleep(500);
		    	} catch (Exception e) {		
		    	}
		    	oldWait = readLength;
			}
		    // Reads up to the whole buffer, which can be more than nExpectedLength if more bytes
		    // arrived.
		    if (readLength > 0) readLength = waitInputStream.read(buffer);
		} catch (IOException e) {
		    e.printStackTrace();
		    ErrorReporter.report(8197);
		}
		if (readLength <= 0) {
		    ErrorReporter.report(8197);
		}
		return readLength;
	}
	/**
	 * With bForceRead true it reads only if data is waiting, and otherwise returns 0. With false
	 * it blocks in read until data or end of stream. Returns -1 without a socket, -2 if the stream
	 * cannot be obtained, and -3 after an I/O error closes the socket.
	 */
	@Override
	public int readWait(byte[] buffer, boolean bForceRead) {
		int nReadCount = 0;
		if (socket == null) {
			ErrorReporter.report(8195);
			return -1;
		}
		if (this.input == null) {
			try {
				input = new DataInputStream(socket.getInputStream());
			} catch (IOException e) {
				Logger.error("Exception", ":::::"+e.getMessage());
				return -2;
			}
		}
		try {
			if (bForceRead == true) {
				if (this.input.available() > 0) {
					Long nowTime_1 = System.currentTimeMillis();
					nReadCount = input.read(buffer);
				}
			} else {
				nReadCount = input.read(buffer);
			}
		} catch (IOException e) {
			ErrorReporter.report(4101);
			e.printStackTrace();
			if (socket != null) {
				try {
					input.close();
					socket.close();
					input = null;

				} catch (IOException e1) {
					ErrorReporter.report(4101);
					e1.printStackTrace();
				}
			}
			return -3;
		}
        if (nReadCount < 0)
        {
        	ErrorReporter.report(8197);
        }
        return nReadCount;
	}	

	@Override
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
	@Override
	public boolean open() {
		close();
		if (connectedSocket == null) {
		} else {
			try {
				connectedSocket.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		UUID uuid = UUID.fromString(SPP_UUID);
	    // Uses the shared static address set by the most recent constructor.
	    BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
	    try {
	        socket = device.createRfcommSocketToServiceRecord(uuid);
	        // A 500 ms pause separates socket creation from the blocking connect call.
	        Thread.sleep(500);
	        if (socket != null) {
	            socket.connect();
	        }
	    } catch (IOException e) {
			// A failed create or connect leaves no socket, so later reads and writes report no
			// connection.
			ErrorReporter.report(8193);
	        if (socket != null) {
	            try {
	                socket.close();
	            } catch (IOException e2) {
	            }
	        }
	        socket = null;
	        e.printStackTrace();
	        return false;
	    } catch (InterruptedException e) {
	        e.printStackTrace();
	        if (socket != null) {
	            try {
	                socket.close();
	            } catch (IOException e2) {
	            }
	        }
	        socket = null;
	    }
		
		boolean bOK = true;
		if (null == socket) {
			ErrorReporter.report(8193);
			bOK = false;
		} else {
			// Remembered so the next open() also closes it.
			connectedSocket = socket;
		}
		return bOK;
	}

	/**
	 * Reflects only the socket's own connected flag. It sends nothing to the remote device.
	 */
	@Override
	public boolean isConnected() {
		if (null != socket && socket.isConnected()) {
			Logger.debug("isConnected", "----------连接");
			return true;
		}
		Logger.debug("isConnected", "----------断开连接");
		return false;
	}

	@Override
	protected void finalize() throws Throwable {
			releaseBuffer();
			super.finalize();
	}
	
	/**
	 * Pending output is flushed and given 200 ms before the socket closes. The finally block
	 * resets the counter, both streams and both static sockets even when closing fails. The result
	 * is true only if socket.close returned normally.
	 */
	@Override
	public synchronized boolean close() {
		boolean bOK = false;
		try {
			if (socket != null) {
				if (output != null) {
					output.flush();
					Thread.sleep(200);
				}
				socket.close();
				bOK = true;
			} else {
				bOK = false;
			}

		} catch (IOException e) {
			ErrorReporter.report(8194);
			bOK = false;
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			bytesSent = 0;
			input = null;
			output = null;
			connectedSocket = null;
			socket = null;
		}
		return bOK;

	}

	@Override
	public int getTimeout() {
		return timeout;
	}

	/**
	 * Returns the bytes written by this call, taken from the stream's running size. Writing 10
	 * then 5 bytes gives sizes 10 then 15, so the calls return 10 and 5. Returns -1 without a
	 * socket, -2 without an output stream, and -3 or -4 after an I/O failure closes the socket.
	 */
	@Override
	public int write(byte[] buffer) {
		if (socket == null) // no connection
		{
			ErrorReporter.report(8195);
			return -1;
		}
		if (output == null) {
			try {
				output = new DataOutputStream(socket.getOutputStream());
			} catch (IOException e) {
				e.printStackTrace();
				return -2;
			}
		}

		int written;
		try {
			output.write(buffer);
			output.flush();
			written = output.size() - bytesSent;
			bytesSent = output.size();
		} catch (IOException e) {
			try {
				output.close();
				socket.close();
				output = null;
			} catch (IOException e1) {
				ErrorReporter.report(8196);
				e1.printStackTrace();
				return -3;
			}
			ErrorReporter.report(8196);
			e.printStackTrace();
			return -4;
		}
		if (written <= 0) {
			ErrorReporter.report(8196);
		}
		return written;
	}
	public void releaseBuffer(){
		buffer = null;
	}
}
