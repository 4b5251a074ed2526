package com.dorvinix.printerlib.util;

import com.dorvinix.printerlib.DeviceInfo;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Looks for network printers: every address of this device's IPv4 /24 network is tried on the
 * printer port 9100. Each answer is reported through the handler, then searchFinish when all
 * addresses are tried or the given number of seconds has passed.
 */
public class WifiPrinterIPUtil {
    private static final int PRINTER_PORT = 9100;
    private static final int CONNECT_TIMEOUT_MS = 500;
    private static WifiPrinterIPUtil instance;
    private ExecutorService executor;

    public interface RefleshHandler {
        void deviceFound(DeviceInfo device);

        void searchFinish();
    }

    public static synchronized WifiPrinterIPUtil getInstance() {
        if (instance == null) {
            instance = new WifiPrinterIPUtil();
        }
        return instance;
    }

    public synchronized void start(final int seconds, final RefleshHandler handler) {
        cancel();
        final ExecutorService pool = Executors.newFixedThreadPool(32);
        executor = pool;
        new Thread() {
            @Override
            public void run() {
                String prefix = localPrefix();
                if (prefix != null) {
                    for (int i = 1; i < 255; i++) {
                        final String ip = prefix + i;
                        try {
                        pool.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (isPrinterPortOpen(ip)) {
                                    handler.deviceFound(new DeviceInfo(ip, "WIFI", ip + ":" + PRINTER_PORT));
                                }
                            }
                        });
                        } catch (RejectedExecutionException e) {
                            break;
                        }
                    }
                }
                pool.shutdown();
                try {
                    pool.awaitTermination(seconds, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                pool.shutdownNow();
                handler.searchFinish();
            }
        }.start();
    }

    public synchronized void cancel() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    private static boolean isPrinterPortOpen(String ip) {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ip, PRINTER_PORT), CONNECT_TIMEOUT_MS);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * "a.b.c." of the first site-local IPv4 address, or null when there is none.
     */
    private static String localPrefix() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && address.isSiteLocalAddress()) {
                        String ip = address.getHostAddress();
                        return ip.substring(0, ip.lastIndexOf('.') + 1);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("WifiPrinterIPUtil", String.valueOf(e.getMessage()));
        }
        return null;
    }
}
