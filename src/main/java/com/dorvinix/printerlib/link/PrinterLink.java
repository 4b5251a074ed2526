/*
 * Abstract transport for printer I/O. Subclasses open and close a link, report whether it is up,
 * and move raw bytes with blocking, polling or timed reads.
 */
package com.dorvinix.printerlib.link;

public abstract class PrinterLink {
	public int lastError = 0;

	public abstract int read(byte[] buffer);

	public abstract int readWithTimeout(byte[] buffer, int nExpectedLength);

	public abstract int readWait(byte[] buffer, boolean bForceRead);

	public abstract void setTimeout(int msTimeout);

	public abstract boolean open();

	public abstract boolean isConnected();

	public abstract boolean close();

	public abstract int getTimeout();

	public abstract int write(byte[] buffer);
}
