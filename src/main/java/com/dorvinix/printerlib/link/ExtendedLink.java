/*
 * Talks to a USB printer through Android's UsbManager. Call setContext, setVendorId,
 * setInterfaceIndex and setRetryCount before open(). open() picks the first attached device with
 * that vendor ID, asks for permission if it is missing, and then polls for the grant. Whichever
 * transfer method runs first opens the UsbDeviceConnection and claims an interface, and all later
 * transfers share that connection until close(). Transfers return their own negative codes: -2 for
 * no device, -3 when the open fails, -4 when the claim fails, and -5 or -6 for a missing interface
 * or endpoint. Otherwise they return the platform's transfer result.
 */
package com.dorvinix.printerlib.link;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.dorvinix.printerlib.PrinterDriver;

import java.util.HashMap;
import java.util.Iterator;

public class ExtendedLink extends PrinterLink {
	
	private int vendorId;
	/**
	 * Interface claimed on the first lazy open by read, readWait, write or bulkTransfer. read,
	 * readWait and write also search it for endpoints.
	 */
	private int interfaceIndex;
	private int endpointIndex;
	/**
	 * Number of 1 ms permission polls that open() makes. With zero, open() succeeds only if
	 * permission was already held.
	 */
	private int retryCount;
	boolean permissionGranted = false;
	boolean ready = false;

	protected static final String ACTION_USB_PERMISSION = "com.dorvinix.android.USB_PERMISSION";

	private UsbManager usbManager;
	private UsbDeviceConnection connection;
	private PrinterDriver printer;
	private UsbDevice device;
	private Context context;

	/**
	 * Asks the system only when permission is missing. The grant arrives asynchronously, so open()
	 * polls hasPermission afterwards.
	 */
	private void requestPermission() {
		if(device != null){
			IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
			PendingIntent mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(
					ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
			if (!usbManager.hasPermission(device)){
				usbManager.requestPermission(device, mPermissionIntent);
			} else {
				permissionGranted = true;
				ready = true;
			}
		}
	}

	/**
	 * Opens the device and claims interface 0 only if no connection exists yet. If read, write or
	 * bulkTransfer opened it first, their interface is the claimed one. Returns the platform
	 * result: bytes moved, or a negative value on failure.
	 */
	public int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length, int timeout) {
		if (device == null)
			return -2;
		if (connection == null) {
			connection = usbManager.openDevice(device);
			if (connection == null) {
				return -3;
			}
			if (connection.claimInterface(device.getInterface(0), true) == false) {
				connection.close();
				connection = null;
				return -4;
			}
		}
		return connection.controlTransfer(requestType, request, value, index, buffer, length, timeout);
	}
	
	/**
	 * Unlike read and write, the caller names the endpoint by index rather than by direction.
	 */
	protected int bulkTransfer(int interfaceIndex, int endPointIndex, byte[] buffer, int length, int timeout) {
		if (device == null)
			return -2;
		if (connection == null) {
			connection = usbManager.openDevice(device);
			if (connection == null) {
				return -3;
			}
			if (connection.claimInterface(device.getInterface(interfaceIndex), true) == false) {
				connection.close();
				connection = null;
				return -4;
			}
		}
		UsbInterface intf = device.getInterface(interfaceIndex);
		if (intf == null) return -5;
		UsbEndpoint endpoint = intf.getEndpoint(endPointIndex);
		if (endpoint == null) return -6;
		return connection.bulkTransfer(endpoint, buffer, length, timeout);
	}
	
	@Override
	public int read(byte[] buffer) {
		if (device == null)
			return -2;
		if (connection == null) {
			connection = usbManager.openDevice(device);
			if (connection == null) {
				return -3;
			}
			if (connection.claimInterface(device.getInterface(interfaceIndex), true) == false) {
				connection.close();
				connection = null;
				return -4;
			}
		}
		UsbInterface intf = device.getInterface(interfaceIndex);
		if (intf == null) return -5;
		// Keeps the last IN endpoint found. For endpoints ordered OUT, IN the loop ends holding
		// index 1.
		UsbEndpoint endpoint = null;
		for (int i = 0; i < intf.getEndpointCount(); ++i) {
			if (intf.getEndpoint(i).getDirection() == UsbConstants.USB_DIR_IN){
				endpoint = intf.getEndpoint(i);
			}
		}
		if (endpoint == null) return -6;
		
		// Asks for a full buffer and blocks up to 10 seconds. Yields bytes received, or a negative
		// value on failure or timeout.
		return connection.bulkTransfer(endpoint, buffer, buffer.length, 10000);
	}

	@Override
	public int readWithTimeout(byte[] buffer, int nExpectedLength) {
		return 0;
	}

	@Override
	public int readWait(byte[] buffer, boolean bForceRead) {
		if (device == null)
			return -2;
		if (connection == null) {
			connection = usbManager.openDevice(device);
			if (connection == null) {
				return -3;
			}
			if (connection.claimInterface(device.getInterface(interfaceIndex), true) == false) {
				connection.close();
				connection = null;
				return -4;
			}
		}
		UsbInterface intf = device.getInterface(interfaceIndex);
		if (intf == null) return -5;
		UsbEndpoint endpoint = null;
		for (int i = 0; i < intf.getEndpointCount(); ++i) {
			if (intf.getEndpoint(i).getDirection() == UsbConstants.USB_DIR_IN){
				endpoint = intf.getEndpoint(i);
			}
		}
		if (endpoint == null) return -6;
		
		// A zero timeout makes the platform wait without limit until data arrives.
		return connection.bulkTransfer(endpoint, buffer, buffer.length, 0);
	}

	@Override
	public void setTimeout(int msTimeout) {

	}

	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public boolean open() {
		// Needs setContext first. The manager is fetched on every open because close() clears it.
		usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
		HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
		Iterator<UsbDevice> dil = deviceList.values().iterator();
		while (dil.hasNext()){
			UsbDevice usbDevice = dil.next();
			// The first device with a matching vendor ID wins. Any others with the same ID are
			// ignored.
			if(usbDevice.getVendorId() == vendorId) {
				device = usbDevice;
				requestPermission();
				break;
			}
		}
		// Runs even when no device matched, and then returns false at once. For example,
		// retryCount 2000 polls for at least about 2 seconds.
		waitForPermission(retryCount);
		if (isConnected() == true) {
			return true;
		} 
		// Clears device and manager, so a failed open leaves the link reporting not connected.
		close();
		return false;
	}

	public void setVendorId(int vendorId) {
		this.vendorId = vendorId;
	}

	@Override
	public boolean isConnected() {
		// Checks only that a device was chosen and permission is held. The connection itself is
		// opened later, by the first transfer.
		if (device == null) return false;
		if (usbManager.hasPermission(device) == false) return false;
		return true; 
	}
	
	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	@Override
	public boolean close() {
		// Returns true only if a transfer had opened a connection. Device and manager are dropped
		// either way, so open() must run again.
		usbManager = null;
		device = null;
		if (connection != null) {
			connection.close();
			connection = null;
			return true;
		}
		return false;
	}

	@Override
	public int getTimeout() {
		return 0;
	}

	@Override
	public int write(byte[] buffer) {
		if (device == null)
			return -2;
		if (connection == null) {
			connection = usbManager.openDevice(device);
			if (connection == null) {
				return -3;
			}
			if (connection.claimInterface(device.getInterface(interfaceIndex), true) == false) {
				connection.close();
				connection = null;
				return -4;
			}
		}
		UsbInterface intf = device.getInterface(interfaceIndex);
		if (intf == null) return -5;
		// Keeps the last OUT endpoint, mirroring the IN search in read.
		UsbEndpoint endpoint = null;
		for (int i = 0; i < intf.getEndpointCount(); ++i) {
			if (intf.getEndpoint(i).getDirection() == UsbConstants.USB_DIR_OUT){
				endpoint = intf.getEndpoint(i);
			}
		}
		if (endpoint == null) return -6;
		
		// Sends the whole buffer with a 10 second limit. Returns bytes sent, or a negative value
		// on failure.
		return connection.bulkTransfer(endpoint, buffer, buffer.length, 10000);
	}

	public void setInterfaceIndex(int interfaceIndex) {
		this.interfaceIndex = interfaceIndex; 
	}
	/**
	 * Returns the single status byte. Returns null when permission is missing or the transfer
	 * moved no bytes.
	 */
	public byte[] readStatus(int timeout) {
	    if(isConnected() == false) return null;
	    byte buffer[] = new byte[1];
	    // class-specific, device-to-host request addressed to the interface
	    if (controlTransfer(161, 1, 0, 0, buffer, 1, timeout) <= 0) {
	        return null;
	    }
	    return buffer;
	}
	/**
	 * timeout counts 1 ms sleep cycles, not elapsed milliseconds. An interrupt is logged and
	 * polling continues.
	 */
	protected boolean waitForPermission(int timeout) {
		if (device == null) return false;
	    for (int i = 0; i < timeout; ++i) {
	        if (usbManager.hasPermission(device)) {
	            return true;
	        }
	        try {
	        	Thread.sleep(1);
		    } catch (InterruptedException e) {
	        	e.printStackTrace();
		    }
	    }
	    return false;
	}

	public void setEndpointIndex(int endpointIndex) {
		this.endpointIndex = endpointIndex;
	}
	
}
