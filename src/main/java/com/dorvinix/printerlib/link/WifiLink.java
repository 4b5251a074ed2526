/*
 * Sends and receives printer data over a TCP socket to the host and port given at construction.
 * Each instance has its own socket, like its host, port and streams. open() closes the instance's
 * previous socket and connects a new one with 5 s connect and read timeouts. read and write wrap
 * the socket's streams lazily, and close() flushes, closes and clears them. Failures go to
 * ErrorReporter with numeric codes and are returned as zero or negative counts.
 */
package com.dorvinix.printerlib.link;

import com.dorvinix.printerlib.ErrorReporter;
import com.dorvinix.printerlib.util.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class WifiLink extends PrinterLink {

	private Socket socket;
	private String host = "192.168.43.250";
	private int port = 9100;
	private DataOutputStream output = null;
	private DataInputStream input = null;
	/**
	 * The output stream's byte count after the previous write, used to work out per-call byte
	 * counts.
	 */
	private int bytesSent = 0;
	
	public WifiLink(String ip, int port) {
		this.host = ip;
		this.port = port;
	}

	/**
	 * Blocks until data, end of stream, or the 5 s read timeout set in open(). A timeout surfaces
	 * as an IOException, which shuts down and closes the socket and returns 0. End of stream
	 * returns -1 with an error report.
	 */
	@Override
	public int read(byte[] buffer) {
		if (socket == null) // no connection
		{
			ErrorReporter.report(4099);
			return 0;
		}
		if (input == null) {
			try {
				input = new DataInputStream(socket.getInputStream());
			} catch (IOException e) {
				e.printStackTrace();
				return 0;
			}
		}

		try {
			int k = input.read(buffer);
			// The stream wrapper is discarded after each read and re-created on the next.
			input = null;
			if (k <= 0) {
				ErrorReporter.report(4101);
			}
			return k;
		} catch (IOException e) {
			ErrorReporter.report(4101);
			e.printStackTrace();
			if (socket != null) {
				try {
					socket.shutdownInput();
					input.close();
					socket.close();
					input = null;

				} catch (IOException e1) {
					ErrorReporter.report(4101);
					e1.printStackTrace();
				}
			}
			return 0;
		}
	}

	@Override
	public int readWithTimeout(byte[] buffer, int nExpectedLength) {
		return 0;
	}

	/**
	 * With bForceRead true, nReadCount keeps the available() value, so an empty stream returns 0
	 * without blocking. Otherwise read blocks as in read(). Returns -2 without a socket, -1 if the
	 * input stream cannot be obtained, and -3 after an I/O error closes the socket.
	 */
	@Override
	public int readWait(byte[] buffer, boolean bForceRead) {
		int nReadCount = 0;
		if (socket == null) // no connection
		{
			ErrorReporter.report(4099);
			return -2;
		}
		if (this.input == null) {
			try {
				input = new DataInputStream(socket.getInputStream());
			} catch (IOException e) {
				e.printStackTrace();
				return -1;
			}
		}

		try {
			if (bForceRead == true) {
				if ((nReadCount = this.input.available()) > 0) {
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
					socket.shutdownInput();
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
        if (nReadCount < 0) {
        	ErrorReporter.report(4101);
        }
        return nReadCount;
	}

	@Override
	public void setTimeout(int msTimeout) {

	}

	@Override
	public boolean open() {
		this.close();
		try {
			socket = new Socket();
			// Turns off Nagle's algorithm so small command writes go out immediately. The
			// following line makes reads wait at most 5 s.
			socket.setTcpNoDelay(true);
			socket.setSoTimeout(5000);
			socket.setKeepAlive(true);

			// The connect gives up after 5 s. Any failure, including an unresolved host, reports
			// the same code and returns false.
			socket.connect(new InetSocketAddress(this.host, this.port), 5000);

		} catch (UnknownHostException e) {
			ErrorReporter.report(4097);
			e.printStackTrace();
			return false;
		} catch (Exception e) {
			ErrorReporter.report(4097);
			e.printStackTrace();
			return false;
		}
		
		return socket.isConnected();
	}

	/**
	 * Probes the live connection by sending one urgent byte. If that throws, or there is no
	 * socket, it logs and returns false.
	 */
	@Override
	public boolean isConnected() {
		String message;
		if (null != socket) {
			message = "无连接";
			try {
				socket.sendUrgentData(0xFF);
				return true;
			} catch (Exception e) {
			}
		} else {
			message = "wifiSocket is null";
		}
		Logger.error("WiFi---isConnected", message);

		return false;
	}

	@Override
	protected void finalize() throws Throwable {

		this.releaseResources();
		super.finalize();
	}

	/**
	 * Returns true when there was no socket or it closed cleanly. Flushed output gets 200 ms and
	 * the close a further 500 ms. After an IOException it returns false before any field is
	 * cleared.
	 */
	@Override
	public synchronized boolean close() {
		if (socket != null) {
			try {
				if (output != null) {
					output.flush();
					Thread.sleep(200);
				}
				socket.close();

				Thread.sleep(500);
			} catch (IOException e) {
				ErrorReporter.report(4098);
				e.printStackTrace();
				return false;
			} catch (InterruptedException e) {
				e.printStackTrace();
				try {
					socket.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			bytesSent = 0;
			input = null;
			output = null;
			socket = null;
		}
    
		return true;
	}

	@Override
	public int getTimeout() {
		// Matches the fixed 5 s read and connect timeouts set in open(). setTimeout does not
		// change it.
		return 5000;
	}

	/**
	 * Uses the same running-size accounting as the Bluetooth link and returns the bytes written by
	 * this call. Returns -1 without a socket, -2 without an output stream, and -3 or -4 after an
	 * I/O failure shuts down and closes the socket.
	 */
	@Override
	public int write(byte[] buffer) {
		if (socket == null) // no connection
		{
			ErrorReporter.report(4099);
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
			e.printStackTrace();
			try {
				socket.shutdownOutput();
				output.close();
				socket.close();
				output = null;
			} catch (IOException e1) {
				ErrorReporter.report(4100);
				e1.printStackTrace();
				return -3;
			}
			ErrorReporter.report(4100);
			return -4;
		}

		if (written <= 0) {
			ErrorReporter.report(4100);
		}
		
		return written;
	}

	public void releaseResources(){
	}
}
