/*
 * Drives a printer connection over Bluetooth or a host:port Wi-Fi link, sending either raw bytes
 * or, once bidirectional mode is switched on, numbered packets that each wait for an
 * acknowledgement from the printer. Control packets built here start with 0x1A, a type byte, a
 * sequence byte and a little-endian length, and end with a CRC32. receivePackages reassembles
 * replies from the link and filters them by the current sequence. Control commands borrow a random
 * sequence, saved in savedSequence and restored afterwards, while data packets use the static
 * counter stepped by advanceSequence. Step flags let prepareForPrint resume a job where it
 * stopped: setup, data, then status polling until printing ends. Failures are reported through
 * ErrorReporter codes and messages rather than exceptions.
 */
package com.dorvinix.printerlib.command;

import android.graphics.Bitmap;

import com.dorvinix.printerlib.ErrorReporter;
import com.dorvinix.printerlib.PacketParser;
import com.dorvinix.printerlib.PrinterStatusInfo;
import com.dorvinix.printerlib.ReceivePackageInfo;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.link.BluetoothLink;
import com.dorvinix.printerlib.link.ExtendedLink;
import com.dorvinix.printerlib.link.PrinterLink;
import com.dorvinix.printerlib.link.WifiLink;
import com.dorvinix.printerlib.util.ByteArrayUtils;
import com.dorvinix.printerlib.util.Logger;
import com.dorvinix.printerlib.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.CRC32;

/**
 * Instances share the static sequence, savedSequence and pendingPackets fields, so two objects
 * talking to different printers still number packets from one counter.
 */
public class PrinterCommandBase {

	private Listener listener = null;
	private PrinterLink link = null;
	
	public int bufferSize = 3072; // 3K
	public byte[] buffer = null;
	
	/**
	 * Holds the text after byte 9 of the last verified reply to queryStatusByte or queryPrinterId;
	 * a later failed query leaves it unchanged.
	 */
	private String responseText; // 保存应答的信息内容

    // 如果发送不成功，记录发送到哪个包了
    private static List<byte[]> pendingPackets;
    /**
     * Index of the first packet in pendingPackets that was not acknowledged; prepareForPrint
     * resends from here. The list is static while this index belongs to the instance.
     */
    private int pendingIndex = 0;
	
	// 重试次数
	private int retryCount = 0;
	
    // 在包和包发送的时候间隔的时间
    private int delayMs = 0;

    // 是否正在接收数据
    volatile boolean receiving = true;

    // 初始化之前确认是否已经重置
    private boolean resetDone = false;
    // 初始化之前确认是否清除了缓存
    private boolean cacheCleared = false;
    // 初始化的发送开始命令
    private boolean sendStartDone = false;
    // 初始化的打开通道命令
    private boolean transOpened = false;


    // 初始化查询状态的返回结果
    private boolean statusChecked = false;
    // 初始化结果，true为成功，false为失败
    private boolean sendReady = false;

    // 发送完成
    private boolean sendComplete = false;

    // 关闭完成（打印任务完成）
    private boolean printFinished = false;

	// 是否开启了防丢单功能
	private boolean antiLossEnabled = false;

	// 是否正在以防丢单方式发送数据
	private boolean isSendofErf = false;
    
    /**
     * Static, so every instance shares one counter. Data packets step it through 1..253 via
     * advanceSequence, resetSequence sets it to 0, and control commands replace it for a while
     * with a random value in 0..253.
     */
    private static int sequence;// 包序号
    /**
     * Holds the data sequence while a control command borrows sequence; each command copies it
     * back on its normal exit. prepareForPrint and waitForPrintFinish also write it after a failed
     * open-trans send.
     */
    private static int savedSequence;// 临时保存的包序号

    /**
     * Set when sendData stops because handleErrorInfo reported a printer fault, and cleared at the
     * start of each packet. After a failed open-trans send it decides whether savedSequence steps
     * back by one.
     */
    private boolean lastSendFailed = false; // 标记上次发送是否失败
    
    /**
     * TRANS_BT passes addr through as the Bluetooth address. TRANS_WIFI expects addr as host:port
     * and parses the second part with Integer.parseInt, which throws NumberFormatException on
     * non-digits. Any other type leaves link null, so the methods that check link report failure
     * until setLink supplies one.
     */
    public PrinterCommandBase(VAR.TransType type, String addr) {
        switch (type) {
            case TRANS_BT:
                link = new BluetoothLink(addr);
                break;
            case TRANS_WIFI:
                String[] ipInfo = StringUtils.split(addr, ":");
                link = new WifiLink(ipInfo[0], Integer.parseInt(ipInfo[1]));
                break;
            default:
                break;
        }
    }

    public void setListener(Listener listener) {
    	this.listener = listener;
    }
    
    /**
     * Returns false when there is no link, otherwise the link's own close result; the step flags
     * and antiLossEnabled are left as they are.
     */
    public boolean close() {
    	return link != null ? link.close() : false;
    }

    /**
     * Opens the link and, when isSendofErf is true, asks the printer to switch to bidirectional
     * mode; switchToBidirectional sets antiLossEnabled from the answer, and a failed switch
     * records code 1793. With isSendofErf false, antiLossEnabled is forced off, so sendData falls
     * back to raw writes and the prepare and wait methods refuse with 65534. The parameter shadows
     * the field of the same name and leaves the field unchanged.
     */
    public boolean openTrans(boolean isSendofErf) {
        boolean result;
        result = openSocket();
        if (isSendofErf) {
            if (result) {
                result = switchToBidirectional();
                if (!result) {
                    ErrorReporter.setErrorCode(1793);
                }
                Logger.i("TJmCmdBase-openTrans", "切换结果：" + result);
            }
        } else {
            antiLossEnabled = false;
        }
        Logger.i("TJmCmdBase-openTrans", "打开连接结果（socket和切换操作都完成）：" + result);
        return result;
    }

    // width不为0时按width分包，delayTime为包与包之间的间隔时间
    public synchronized int sendData(byte[] bytes, int width, int delayTime) {
        // Without anti-loss mode the bytes go out in one raw write capped at 10 * 1024 = 10240
        // bytes; 10241 bytes or more returns -1 with code 3 and sends nothing. The raw path
        // returns link.write's count, while the packet path returns the acknowledged payload
        // bytes.
        if (!antiLossEnabled) {
            if (bytes.length > 10 * 1024) {
                ErrorReporter.setErrorMessage("数据太大，在10K以内");
                ErrorReporter.setErrorCode(3);
                return -1;
            }
            return sendRaw(bytes);
        }
        // Kept in a field because the private sendData loop reads it after each acknowledged
        // packet.
        this.delayMs = delayTime;
        // 分包
        List<byte[]> list = null;
        // Width 0 sends the whole array as one packet; any other width splits it with
        // ByteArrayUtils.fen.
        if (width == 0) {
            list = new ArrayList<byte[]>();
            list.add(bytes);
        } else {
            list = ByteArrayUtils.fen(bytes, width);
        }
        // sendComplete is cleared first so prepareForPrint sees an unfinished job if this call
        // stops early. isSendofErf makes receivePackages skip type 32 replies while data packets
        // are in flight.
        sendComplete = false;
        this.isSendofErf = true;
        int writeLen = sendData(list, 0);
        // The count holds only payload bytes of acknowledged packets. Example: width 0 and 3000
        // bytes make one 3009-byte packet; if its reply passes, writeLen is 3000 and sendComplete
        // becomes true.
        if (writeLen == bytes.length) {
            sendComplete = true;
        }
        return writeLen;
    }

    /********************************
     * 解决丢包情况的发送方法 lastIndex:从指定包开始接着发
     ********************************/
    private synchronized int sendData(List<byte[]> list, int lastIndex) {
        // retryCount counts resends of the current packet and is shared with clearCache and
        // queryStatus. It starts at 0 here and is set back to 0 after each acknowledged packet and
        // on exit.
        retryCount = 0;
        int writeLen = 0;
        // Only a negative counter restarts at 1; 0 is kept, so a packet sent right after
        // resetSequence carries sequence 0.
        if (sequence < 0) {
            sequence = 1;
        }
        // A missing link returns -1 before touching pendingPackets, so an earlier resume point
        // stays in place.
        if (link == null) {
            return -1;
        }

        int dataLength = 0;
        // Starting at lastIndex lets prepareForPrint resume a list after the last acknowledged
        // packet. Each packet waits for its own reply before the next is written, so at most one
        // data packet is unacknowledged at a time.
        for (int j = lastIndex; j < list.size(); j++) {
            lastSendFailed = false;
            byte[] bytes = list.get(j);
            byte[] sendBytes = PacketParser.buildPacket(bytes, sequence);
            int len = link.write(sendBytes);
            dataLength = bytes.length + 9;// 包头5字节，校验4字节
            PacketParser.buildPacket(bytes, sequence);
            // The write must report exactly the chunk length plus 9 bytes; a short or failed write
            // goes to the send-error branch.
            if (len > 0 && len == dataLength) {
                Logger.i("TjmCmdBase-sendData", "---------- 发送数据包成功:" + len);
                // Waits for one reply. When called from the public sendData, isSendofErf is true,
                // so type 32 replies are skipped and the first reply of another type is used.
                List<ReceivePackageInfo> list2 = receivePackages(false, 1);
                if (list2 != null && !list2.isEmpty()) {
                    ReceivePackageInfo info = list2.get(0);
                    // checkResult rejects results 18 to 21 and any unknown result. A rejected
                    // packet is resent with the same sequence: --j undoes the loop's j++ and the
                    // sequence is not advanced.
                    if (!checkResult(info)) {
                        if (retryCount < 10) {
                            // For result 20 the printer status flags are checked first. A fault
                            // stops the loop with the current packet as the resume point;
                            // otherwise the loop sleeps 500 ms before resending.
                            if (info.result == 20) {
                                if (handleErrorInfo(info)) {
                                    lastSendFailed = true;
                                    setPendingPackets(list, j);
                                    break;
                                }
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            --j;
                            retryCount++;
                            Logger.d("TjmCmdBase-sendData", "-------------- 再次发送传输错误的数据包：" + retryCount + "次"); // 再次发送
                        } else {
                            // After 10 resends of one packet the loop stops; that packet becomes
                            // the resume point, and writeLen reports only what was acknowledged
                            // before it.
                            Logger.d("TjmCmdBase-sendData", "-------------- 3次失败,包序号：" + sequence + "包位置：" + j);
                            setPendingPackets(list, j);
                            break;
                        }
                    } else {
						// An accepted reply can still carry fault flags. Then the packet counts as
						// delivered: the resume point moves to j + 1 and the sequence advances,
						// but its bytes are not added to writeLen, so the caller sees a short
						// count.
						if (handleErrorInfo(info)) {
                            lastSendFailed = true;
                            setPendingPackets(list, j + 1);
                            advanceSequence();
							break;
						}
                        retryCount = 0;
                        // len is the framed size, so len - 9 is the chunk's payload length.
                        writeLen += (len - 9);
                        advanceSequence();
                        Logger.d("TjmCmdBase-sendData", "-------------- 成功发送,包序号：" + sequence + "包位置：" + j);
        				// Optional pause between acknowledged packets, taken from the delayTime
        				// argument of the public sendData.
        				if (delayMs != 0) {
        					try {
        						Thread.sleep(delayMs);
        					} catch (InterruptedException e) {
        						e.printStackTrace();
        					}
        				}
                    }
                } else {
                    // No reply arrived within the receivePackages deadlines. Code 1281 replaces
                    // only the value 65535, so a code already set, such as 1285 from a read error,
                    // is kept.
                    setPendingPackets(list, j);
                    Logger.d("TjmCmdBase-sendData", "-------------- 没有接收到应答,包序号：" + sequence + "包位置：" + j);
                    if (ErrorReporter.getErrorCode() == 65535) {
                        ErrorReporter.setErrorCode(1281);
                    }
                    ErrorReporter.setErrorMessage("打印机无响应");
					break;
                }
            } else {
                // Write failure: record the resume point and report code 16449.
                setPendingPackets(list, j);
                Logger.d("TjmCmdBase-sendData", "-------------- 发送不出去,包序号：" + sequence + "包位置：" + j);
                ErrorReporter.setErrorMessage("发送错误");
                ErrorReporter.setErrorCode(16449);
				break;
            }
        }
		if (retryCount != 0) {
			retryCount = 0;
		}
        // Cleared so that later control replies of type 32 are accepted by receivePackages again.
        isSendofErf = false;
        return writeLen;
    }

    /****************************
     * 解决丢包情况的接收方法
     ****************************/
    private List<ReceivePackageInfo> receivePackages(boolean isClearCache, int size) {

        // Collects replies until a timer clears receiving, a read error occurs, or enough packets
        // are accepted. receiveData accumulates bytes that start at a header, and tempData holds
        // each raw read. Every caller here passes isClearCache false and size 1, so the first
        // accepted packet ends the wait. Returns a list that may be empty but is never null.
        List<ReceivePackageInfo> list = new ArrayList<ReceivePackageInfo>();
        byte[] receiveData = new byte[1024];// 负责接收的
        byte[] tempData = new byte[receiveData.length];// 负责接收到数据操作的临时数据数组
        // receiving is volatile because TimerTask threads clear it to end the loop. The tasks only
        // set the flag, so the loop sees the change after readWait returns.
        receiving = true;
        // timer holds deadlines while waiting for a header or for the first data; timer2 holds
        // deadlines while a started packet is incomplete. Cancelling a Timer discards every task
        // on it, which is why each is set to null and recreated on demand.
        Timer timer = new Timer();// 监测传输超时的
        Timer timer2 = new Timer();// 检测指定时间无返回的
        int sum = 0;// 有效包个数
        int receiveAllLength = 0;// 总共收下来的内容长度
        TimerTask task0 = new TimerTask() {
            @Override
            public void run() {
                receiving = false;
            }
        };
        // If nothing at all arrives within 7 s, the loop ends with an empty list.
        timer.schedule(task0, 7000);
        // True while the next read must be scanned for the 0x1A 0x18 header; it becomes false once
        // a header is buffered, so follow-up reads are appended unchanged.
        boolean findHead = true;
        receiveLoop:
        while (receiving) {// 阻塞式
            int receLong = link.readWait(tempData, true);
            if (receLong > 0) {
                Logger.d("receivePackageInfo", "收到数据:" + receLong + "字节");
                // Any data cancels the pending header deadlines on timer.
                if (timer != null) {// 收到东西，定时超时取消
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
                // While a packet is in progress, new data also cancels the gap deadline on timer2.
                if (!findHead) {// 收到东西，定时无返回取消
                    if (timer2 != null) {
                        timer2.cancel();
                        timer2.purge();
                        timer2 = null;
                    }
                }
                int exc = 0;// 包头在本次数据中的位置
                if (findHead) {
                    int i = 0;
                    // Bytes ahead of the header are zeroed. A 0x1A not followed by 0x18 is zeroed
                    // together with its successor, which is skipped. Example: the read 05 1A 07 1A
                    // 18 0C zeroes index 0, zeroes the pair at 1..2, and finds the header at index
                    // 3, so exc = 3.
                    for (; i < receLong; i++) {
						if (tempData[i] == 0x1A) {
							if (i + 1 < receLong && tempData[i + 1] == 0x18) {
								exc = i;
								break;
							} else {
								if (i + 1 < receLong) {
									tempData[i] = 0x00;
									tempData[i + 1] = 0x00;
									i++;
									continue;
								} else {
									break;
								}
							}
						} else {
							tempData[i] = 0x00;
							continue;
						}
                    }
                    // i + 1 == receLong means the read ended on a lone 0x1A; the loop then waits
                    // up to 1 s for another read.
                    if (i + 1 == receLong) {
                        TimerTask task1 = new TimerTask() {
                            @Override
                            public void run() {
                                receiving = false;
                            }
                        };
                        if (timer == null) {
                            timer = new Timer();
                        }
                        timer.schedule(task1, 1000);// 只收到包头的第一个字节，等待后续数据
                        continue;
                    } else if (i == receLong) {
                        TimerTask task2 = new TimerTask() {
                            @Override
                            public void run() {
                                receiving = false;
                            }
                        };
                        if (timer == null) {
                            timer = new Timer();
                        }
                        timer.schedule(task2, 5000);// 没有收到包头，等待包头

                        continue;
                    }
                }
                // Moves the bytes from the header on to the front of tempData and zeroes the
                // vacated tail, so only those bytes are appended.
                if (exc > 0) {// 排除掉无效的多余数据
                    tempData = ByteArrayUtils.arraycopy(tempData, exc, tempData, 0, receLong - exc);
                    for (int i = 0; i < exc; i++) {
                        tempData[receLong - 1 - i] = 0x00;
                    }
                }
                int clearLength = receLong - exc;
                // Appends this read at receiveAllLength. With findHead false, exc stays 0 and the
                // whole read is appended.
                receiveData = ByteArrayUtils.arraycopy(tempData, 0, receiveData, receiveAllLength, clearLength);
                receiveAllLength = receiveAllLength + clearLength;
                // 逐个解析已收到的数据包
                while (true) {
                    // Five bytes or fewer cannot hold a header plus content, so the loop waits up
                    // to 1 s on timer2 for more.
                    if (receiveAllLength <= 5) {
                        if (timer2 == null) {
                            timer2 = new Timer();
                        }
                        TimerTask task3 = new TimerTask() {
                            @Override
                            public void run() {
                                receiving = false;
                            }
                        };
                        timer2.schedule(task3, 1000);
                        break;
                    }
                    // A misaligned buffer is realigned one byte at a time until it starts with
                    // 0x1A.
                    if (receiveData[0] != 0x1A) {
                        Logger.d("TjmCmdBase-receive", "----------包头第一个字节出错");
                        receiveData = ByteArrayUtils.arraycopy(receiveData, 1, receiveData, 0, receiveAllLength - 1);
                        receiveAllLength = receiveAllLength - 1;
                        continue;
                    }
                    // A bad second header byte drops the leading byte and scans again, with a 2 s
                    // limit.
                    if (receiveData[1] != 0x18) {
                        Logger.d("TjmCmdBase-receive", "----------包头第二个字节出错");
                        receiveData = ByteArrayUtils.arraycopy(receiveData, 1, receiveData, 0, receiveAllLength - 1);
                        receiveAllLength = receiveAllLength - 1;
                        if (timer == null) {
                            timer = new Timer();
                        }
                        TimerTask task4 = new TimerTask() {
                            @Override
                            public void run() {
                                receiving = false;
                            }
                        };
                        timer.schedule(task4, 2000);
                        continue;
                    }
                    // Length is little-endian in bytes 3 and 4, and the code treats length + 5 as
                    // the packet's full size. Example: 0C 00 gives 12, so the packet occupies 17
                    // bytes of receiveData.
                    int dataOfLengthofPacket = (receiveData[3] & 0xFF) + (receiveData[4] & 0xFF) * 256;
                    // A reply whose sequence byte is neither the current sequence nor 0xFF (read
                    // as -1 from the signed byte) is discarded. 0xFF passes whatever the sequence
                    // is; resetSequence sends 0xFF as its own sequence byte.
                    if ((receiveData[2] & 0xFF) != sequence && receiveData[2] != -1) {
                        // 包序号不符，丢弃该包
                        dataOfLengthofPacket = dataOfLengthofPacket + 5;
                        if (receiveAllLength >= dataOfLengthofPacket) {
                            for (int i = 0; i < dataOfLengthofPacket; i++) {
                                receiveData[i] = 0x00;
                            }
                        }
                        receiveData = ByteArrayUtils.getByteArray(receiveData, dataOfLengthofPacket, receiveAllLength - 1);
                        if (receiveData == null) {
                            receiveData = new byte[1024];
                        }
                        // After dropping the stale packet: more than 5 remaining bytes are parsed
                        // at once, 1 to 5 remaining bytes wait up to 4 s on timer2, and an empty
                        // buffer waits up to 4 s for a new header.
                        receiveAllLength = receiveAllLength - dataOfLengthofPacket;
                        if (receiveAllLength < 0) {
                            receiveAllLength = 0;
                        }
                        if (receiveAllLength > 5) {
                            continue;
                        }
                        if (receiveAllLength != 0) {
                            if (timer2 == null) {
                                timer2 = new Timer();
                            }
                            TimerTask task7 = new TimerTask() {
                                @Override
                                public void run() {
                                    receiving = false;
                                }
                            };
                            timer2.schedule(task7, 4000);
                            break;
                        }
                        if (timer == null) {
                            timer = new Timer();
                        }
                        TimerTask task6 = new TimerTask() {
                            @Override
                            public void run() {
                                receiving = false;
                            }
                        };
                        timer.schedule(task6, 4000);
                        findHead = true;
                        continue receiveLoop;
                    }
                    // Exactly one whole packet is buffered. parsePacket checks it against the
                    // current sequence, and a null result ends the wait.
                    if (dataOfLengthofPacket == receiveAllLength - 5) {
                        byte[] after = ByteArrayUtils.getByteArray(receiveData, 0, dataOfLengthofPacket + 4);
                        ReceivePackageInfo info = PacketParser.parsePacket(after, sequence);
                        if (info == null) {
                            receiving = false;
                            findHead = true;
                            continue receiveLoop;
                        }
                        // During a data send, type 32 replies are not accepted and are dropped
                        // from the buffer. Any other reply is added once, with containsPackage
                        // skipping duplicates, and is counted.
                        if (!isSendofErf || info.packageType != 32) {
                            if (!PacketParser.containsPackage(list, info)) {
                                list.add(info);
                            }
                            sum++;
                            // With isClearCache false, the first accepted reply ends the loop;
                            // otherwise size accepted replies are needed.
                            if (!isClearCache || sum >= size) {
                                receiving = false;
                                findHead = true;
                                continue receiveLoop;
                            }
                        }
                        // Drops the consumed packet. If nothing usable remains, the buffer is
                        // reset and a new header is awaited for up to 4 s.
                        dataOfLengthofPacket = dataOfLengthofPacket + 5;
                        receiveData = ByteArrayUtils.getByteArray(receiveData, dataOfLengthofPacket, receiveAllLength - 1);
                        if (receiveData == null) {
                            receiveData = new byte[1024];
                            if (timer == null) {
                                timer = new Timer();
                            }
                            TimerTask task5 = new TimerTask() {
                                @Override
                                public void run() {
                                    receiving = false;
                                }
                            };
                            timer.schedule(task5, 4000);
                            findHead = true;
                            receiveAllLength = 0;
                            continue receiveLoop;
                        }
                        receiveAllLength = receiveAllLength - dataOfLengthofPacket;
                        findHead = true;// 这时已经确定包头了，所以为true
                    } else {
                        // Fewer bytes than length + 5 means the packet is incomplete, and the loop
                        // waits up to 1 s on timer2 for the rest.
                        if (dataOfLengthofPacket + 5 > receiveAllLength) { // 不完整
                            if (timer2 == null) {
                                timer2 = new Timer();
                            }
                            TimerTask task8 = new TimerTask() {
                                @Override
                                public void run() {
                                    receiving = false;
                                }
                            };
                            timer2.schedule(task8, 1000);
                            break;
                        } else {
                            // More than one packet is buffered: parse the first, then drop its
                            // length + 5 bytes and keep parsing the rest.
                            byte[] after = ByteArrayUtils.getByteArray(receiveData, 0, dataOfLengthofPacket + 4);
                            ReceivePackageInfo info = PacketParser.parsePacket(after, sequence);

                            if (info == null) {
                                receiving = false;
                                continue receiveLoop;
                            }
                            if (!isSendofErf || info.packageType != 32) {
                                if (!PacketParser.containsPackage(list, info)) {
                                    list.add(info);
                                }
                                sum++;
                                if (!isClearCache || sum >= size) {
                                    receiving = false;
                                    continue receiveLoop;
                                }
                            }
                            dataOfLengthofPacket = dataOfLengthofPacket + 5;
                            receiveData = ByteArrayUtils.getByteArray(receiveData, dataOfLengthofPacket, receiveAllLength - 1);
                            if (receiveData == null) {
                                receiveData = new byte[1024];
                                receiveAllLength = 0;
                            } else {
                                receiveAllLength = receiveAllLength - dataOfLengthofPacket;
                            }
                        }
                    }
                }
                // A header has been buffered, so the next read is appended without scanning.
                findHead = false;
            } else {
                // Only -1, -2 and -3 count as read errors (code 1285); a return of 0 keeps looping
                // until a deadline clears receiving.
                if (receLong == -1 || receLong == -2 || receLong == -3) {// 数据接收异常
                    ErrorReporter.setErrorCode(1285);
                    break;
                }
            }
        }
        // Stops any pending deadline threads before returning.
        if (timer != null) {
            timer.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }
        return list;
    }

    /**
     * Checks the reply's status flags in a fixed order and reports only the first one set, with
     * codes 24577 to 24582 in that order and a matching message. When no flag is set it returns
     * false and leaves ErrorReporter untouched, which callers read as no printer fault.
     */
    private boolean handleErrorInfo(ReceivePackageInfo info) {
        String tip = null;
        if (!info.isConnect) {
            ErrorReporter.setErrorCode(24577);
            tip = "打印机未联机";
        } else if (info.isMoneyBoxOpen) {
            ErrorReporter.setErrorCode(24578);
            tip = "钱箱打开";
        } else if (info.isCoverOpen) {
            ErrorReporter.setErrorCode(24579);
            tip = "上盖打开";
        } else if (info.isPaperDeplenish) {
            ErrorReporter.setErrorCode(24580);
            tip = "纸尽";
        } else if (info.isKnifeError) {
            ErrorReporter.setErrorCode(24581);
            tip = "切刀故障";
        } else if (info.isOtherError) {
            ErrorReporter.setErrorCode(24582);
            tip = "打印机过热";
        } else {
            return false;
        }
        ErrorReporter.setErrorMessage(tip);
        return true;
    }

    /**
     * Writes the bytes unframed and waits for no reply. Returns 0 when there is no link, otherwise
     * the link's write count.
     */
    public synchronized int sendRaw(byte[] data) {
        if (link != null) {
            return link.write(data);
        }
        return 0;
    }
    
    /**
     * Replaces the link without closing the previous one or touching the step flags.
     */
    public void setLink(PrinterLink link) {
        this.link = link;
    }

    public void clearListener() {
    	if (this.listener != null) {
    		this.listener = null;
    	}
    }
    
    /**
     * Starts the status-byte query with no resends used.
     */
    public int queryStatusByte()
    {
        return queryStatusByte(0);
    }

    /**
     * Sends a 13-byte framed query carrying four random bytes and returns the signed first content
     * byte of the verified reply, or -1. The reply shows that it answers this request by echoing
     * the CRC32 of those four random bytes in content bytes 2 to 5.
     */
    private int queryStatusByte(int resends)
    {
		int rc = -1;
		Random random = new Random();
		byte[] rands = new byte[4];
		for (int i = 0; i <=3; i++) {
			// Each byte is a value in 0..254 times the current millisecond time, mod 256. Both
			// factors are non-negative, so the result lies in 0..255 before the cast.
			rands[i] = (byte) (Math.abs(random.nextInt(255))*System.currentTimeMillis()%256);
		}

    	// Borrows a random sequence in 0..253 for this query while the data sequence waits in
    	// savedSequence.
    	savedSequence = sequence;
    	sequence = random.nextInt(254);
    	byte[] data = new byte[9 + 4];
    	data[0] = (byte) 0x1a;
    	data[1] = (byte) 0x16;
    	data[2] = (byte) sequence;
    	// Length 8 counts the four random bytes and the four CRC bytes after the header.
    	data[3] = (byte) 8;
    	data[4] = (byte) (8 >> 8);
    	data[5] = rands[0];
		data[6] = rands[1];
		data[7] = rands[2];
		data[8] = rands[3];
    	// The packet CRC32 covers bytes 0 to 8 and is stored little-endian in bytes 9 to 12;
    	// contentCrc covers only the four random bytes.
    	CRC32 check = new CRC32();
        try {
            check.update(data, 0, 9);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long crc = check.getValue(); // 整包前9字节的CRC

        CRC32 contentCrc = new CRC32();
        try {
        	contentCrc.update(data, 5, 4);
        } catch (Exception e1) {
        	e1.printStackTrace();
        }
        long contentCrcValue = contentCrc.getValue(); // 随机数部分的CRC

        data[9] = (byte) (crc & 0xFF);
        data[10] = (byte) ((crc >> 8) & 0xFF);
        data[11] = (byte) ((crc >> 16) & 0xFF);
        data[12] = (byte) ((crc >> 24) & 0xFF);

		if (link == null) {
			return rc;
		}

        int len = link.write(data);
        if (len == data.length) {
            boolean receiveOk = false;
            int connectTimes = 0;
            ReceivePackageInfo pi = null;
            // The loop body runs once: connectTimes passes 1 on the second pass.
            for (;;) {
                ++connectTimes;
                if (connectTimes > 1) {
                	break;
                }

                for (ReceivePackageInfo info : receivePackages(false, 1)) {
                    if (info.packageType == 32) {
                        if (info.result == 22 && resends < 3) {
                            // Result 22 repeats the whole query with a new random sequence, at
                            // most 3 times.
                            sequence = savedSequence;
                            return queryStatusByte(resends + 1);
                        }
                        // Result 17 is the only answer kept; a later type 32 reply in the list
                        // with another result clears receiveOk again.
                        if (info.result == 17) {
                            receiveOk = true;
                            pi = info;
                        } else {
                            receiveOk = false;
                        }
                    }
                }
                if (receiveOk) {
                    break;
                }
            }
            // A successful query uses up one data sequence number: with savedSequence 5, the
            // counter ends at 6.
            sequence = savedSequence; // 本次发送完成，序列号还原
            if (receiveOk) {
            	advanceSequence();
            }

            // If no type 32 reply with result 17 arrived, code 1281 is set.
            if (pi == null) {
            	ErrorReporter.setErrorCode(1281);
            } else {
	    		if (pi.result != 17) {
					ErrorReporter.setErrorCode(1029);
	    		} else {
	                byte[] content = pi.contentData;
	                if (content == null) {
						ErrorReporter.setErrorCode(1029);
	                } else {
	                	int ccLen = content.length;
	                	// content[1] is a signed byte, so values 0x80 and above fail the check >=
	                	// 4.
	                	if (ccLen >= 6 && content[1] >= 4) {
	                		// Example: content bytes 2..5 = 78 56 34 12 give 0x12345678, which is
	                		// compared with contentCrcValue.
	                		long receiveCrcValue = (content[2] & 0xFFL) + ((content[3] & 0xFFL) << 8) + ((content[4] & 0xFFL) << 16) + ((content[5] & 0xFFL) << 24);
	                		if (receiveCrcValue == contentCrcValue) {
	                			// rc takes the signed byte, so a status byte of 0x90 is returned
	                			// as -112.
	                			rc = content[0];
	                			// Text follows at byte 9. With 12 content bytes, responseText gets
	                			// 3 bytes decoded in the platform default charset.
	                			if (ccLen > 9) {
	                				byte[] btext = new byte[ccLen-9];
	                				for (int i=0; i<btext.length; i++) {
	                					btext[i] = content[9+i];
	                				}
	                				responseText = new String(btext);
	                			}
	                		} else {
	                			ErrorReporter.setErrorCode(1282);
	                		}
	                	} else {
	                		ErrorReporter.setErrorCode(1282);
	                	}
	                }
	    		}
            }
        } else {
			// A short write restores the sequence and reports code 1029 without waiting for a
			// reply.
			sequence = savedSequence; // 本次发送完成，序列号还原
			ErrorReporter.setErrorCode(1029);
        }
        return rc;
    }

    /**
     * Wraps up to 10 bytes in a fixed 7-byte header and 3-byte trailer and writes the frame
     * without waiting for an acknowledgement; longer input returns 0 and sends nothing. Example: 3
     * bytes give a 13-byte frame with the data at 7..9 and the trailer at 10..12.
     */
    public int sendFramed(byte[] data) {
		if (data.length > 10) {
			return 0;
		}
		int len = 10 + data.length;
		byte[] databuf = new byte[len];

		databuf[0] = (byte) 0x1B;
		databuf[1] = (byte) 0x1D;
		databuf[2] = (byte) 0x1E;
		databuf[3] = (byte) 0x04;
		databuf[4] = (byte) 0x18;
		databuf[5] = (byte) 0;
		// The count fits in the low four bits because data is at most 10 bytes.
		databuf[6] = (byte)(data.length&0x0F);
		System.arraycopy(data, 0, databuf, 7, data.length);
		databuf[8 + data.length - 1] = (byte) 0x1B;
		databuf[8 + data.length] = (byte) 0x1D;
		databuf[8 + data.length + 1] = (byte) 0x1F;

        if (link != null) {
            return link.write(databuf);
        }
        return 0;
    }

    /**
     * Only an ExtendedLink can read status bytes; other link types, and no link, return null.
     */
    public byte[] getData(int len) {
    	if (link instanceof ExtendedLink) {
    		return ((ExtendedLink)link).readStatus(len);
    	} else {
    		return null;
    	}
    }
    
    /**
     * Makes up to 11 reads and sleeps 500 ms after each empty one, giving up after about 5.5 s of
     * sleeping. Returns the last read count, which is 0 or negative when nothing arrived or when
     * there is no link.
     */
    public int readWithRetry(byte[] buf) {
    	int readlen = 0;
    	if (link != null) {
    		int i = 0;
    		while (i <= 10) {
    			readlen = link.readWait(buf, true);
    			if (readlen > 0) {
    				break;
	    		}
	    		try {
					Thread.sleep(500);
					// The counter advances only after an uninterrupted sleep.
					i++;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
    		}
    	}
    	return readlen;
    }

	/**
	 * Resumable job driver: each call continues from the first unfinished stage recorded in the
	 * step flags. The setup stage runs the status check, cache clear, sequence reset and start
	 * command, then returns true without sending data. Later calls resend pendingPackets from
	 * pendingIndex; once the data is complete, calls open the transfer and poll until printing
	 * ends. A false result keeps the flags, so the next call retries that stage.
	 */
	public synchronized boolean prepareForPrint() {
		if (!antiLossEnabled) {
			ErrorReporter.setErrorMessage("未开启防丢单功能，无法使用");
			ErrorReporter.setErrorCode(65534);
			return false;
		} else {
			// A Wi-Fi link is always closed and reopened after 500 ms; a Bluetooth link is
			// reopened only when it reports that it is not connected.
			if (link instanceof WifiLink) {
				link.close();
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (!openSocket()) {
					ErrorReporter.setErrorMessage("打印机连接失败");
					return false;
				}
			} else if (link instanceof BluetoothLink) {
				if (!isReady()) {
					if (!openSocket()) {
						ErrorReporter.setErrorMessage("打印机连接失败");
						return false;
					}
				}
			}
			if (!sendReady) {
				if (!statusChecked) {
					// Code 1797 is the code this class sets when a status check finds an
					// unfinished job. In that case the cache is cleared and the open-trans command
					// is sent, and 1 s passes before the status is read again.
					if (ErrorReporter.getErrorCode() == 1797) {
                        if (!cacheCleared) {
				            cacheCleared = clearCache();
                            if (!cacheCleared) {
                                return false;
                            }
                        }
						if (!(transOpened = sendOpenTrans())) {
							return false;
						}
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					// A null status means the query failed; code 28737 replaces whatever
					// queryStatus set.
					byte[] status = queryStatus();
					if (status == null) {
						ErrorReporter.setErrorCode(28737);
						statusChecked = false;
						return false;
					}
					// PacketParser.parseStatus decodes status[0]; the cover, paper, knife and busy
					// flags each block the start.
					PrinterStatusInfo psi = PacketParser.parseStatus(status[0]);
					if (psi.isCoverOpen) {
						ErrorReporter.setErrorMessage("上盖打开");
						ErrorReporter.setErrorCode(24579);
						statusChecked = false;
						return false;
					} else if (psi.isPaperDeplenish) {
						ErrorReporter.setErrorMessage("纸尽");
						ErrorReporter.setErrorCode(24580);
						statusChecked = false;
						return false;
					} else if (psi.isKnifeError) {
						ErrorReporter.setErrorMessage("切刀故障");
						ErrorReporter.setErrorCode(24581);
						return false;
					} else if (psi.isPrinting) {
						ErrorReporter.setErrorMessage("有未完成的打印任务");
						ErrorReporter.setErrorCode(1797);
						statusChecked = false;
						return false;
					}
					statusChecked = true;
				}

				// Each setup step runs only if its flag is false, so a retry after a failure
				// repeats just the missing steps, in this order.
				if (!cacheCleared) {
					cacheCleared = clearCache();
					if (!cacheCleared) {
						ErrorReporter.setErrorCode(1795);
						return false;
					}
				}
				if (!resetDone) {
					resetDone = resetSequence();
					if (!resetDone) {
						ErrorReporter.setErrorCode(16497);
						return false;
					}
				}

                if (!sendStartDone) {
                    sendStartDone = sendStartCommand();
                    if (!sendStartDone) {
                        return false;
                    }
                }
                // Setup is done; the next call goes on to the data stage.
                sendReady = true;
                return true;
            }
            // Data stage: resend from the recorded packet. Example: three 1000-byte packets with
            // pendingIndex 1 need 2000 acknowledged bytes for success. Without a pending list,
            // this stage fails.
            if (!sendComplete) {
            	if (pendingPackets != null) {
	                int lastLength = sendData(pendingPackets, pendingIndex);
	                int total = 0;
	                for (int i=pendingIndex; i<pendingPackets.size(); i++) {
	                    total += pendingPackets.get(i).length;
	                }
	                if (lastLength == total) {
	                    sendComplete = true;
	                    return true;
	                } else {
	                    sendComplete = false;
	                    return false;
	                }
                } else {
                	sendComplete = false;
                	return false;
                }
            }
            // Print stage: unless it was already sent, restore the data sequence and send the
            // open-trans command, then poll the status.
            if (!printFinished) {
				if (!transOpened) {
					sequence = savedSequence;
					if (!(transOpened = sendOpenTrans())) {
						// On failure, savedSequence steps back one when the last data send stopped
						// on a printer fault; otherwise it keeps the current value. The next
						// attempt restores sequence from it.
						if (lastSendFailed) {
							savedSequence = sequence - 1;
						} else {
							savedSequence = sequence;
						}
						return false;
					}
				}

                // Polls once per second, up to 61 times. A fault while printing returns false
                // without marking the job finished. An idle printer ends the job, failing with
                // 2049 if it flagged an error during printing. If it is still printing after the
                // last poll, the method returns true.
                if (!statusChecked) {
                    for (int i = 0; i <= 60; i++) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        byte[] status = queryStatus();
                        if (status == null) {
                            statusChecked = false;
                            printFinished = false;
                            return false;
                        }
                        PrinterStatusInfo psi = PacketParser.parseStatus(status[0]);
                        if (psi.isPrinting) {
                            if (psi.isPaperDeplenish) {
                                ErrorReporter.setErrorMessage("纸尽");
                                ErrorReporter.setErrorCode(24580);
                                return false;
                            } else if (psi.isCoverOpen) {
                                ErrorReporter.setErrorMessage("上盖打开");
                                ErrorReporter.setErrorCode(24579);
                                return false;
                            } else if (psi.isKnifeError) {
                                ErrorReporter.setErrorMessage("切刀故障");
                                ErrorReporter.setErrorCode(24581);
                                return false;
                            } else if (psi.isOverHeat) {
                                ErrorReporter.setErrorMessage("打印机过热");
                                ErrorReporter.setErrorCode(24582);
                                return false;
                            }
                        } else {
                            statusChecked = true;
                            printFinished = true;
                            if (psi.isHadPrinterError) {
                                ErrorReporter.setErrorMessage("打印途中出现错误");
                                ErrorReporter.setErrorCode(2049);
                                return false;
                            } else { // success
                                return true;
                            }
                        }
                    }
                    Logger.d("finishSendData", "正在打印");
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Standalone form of the print stage. It clears printFinished, transOpened and statusChecked,
     * reconnects if needed, sends the open-trans command and polls as prepareForPrint does. Unlike
     * prepareForPrint, it sends the command with the current sequence rather than restoring
     * savedSequence first.
     */
    public synchronized boolean waitForPrintFinish() {
        if (!antiLossEnabled) {
			ErrorReporter.setErrorMessage("未开启防丢单功能，无法使用");
			ErrorReporter.setErrorCode(65534);
			return false;
        } else {
            printFinished = false;
            transOpened = false;
            statusChecked = false;
            if (!isReady()) {
                if (!openSocket()) {
                    ErrorReporter.setErrorMessage("打印机连接失败");
                    return false;
                }
            }
            if (!(transOpened = sendOpenTrans())) {
                if (lastSendFailed) {
                    savedSequence = sequence - 1;
                } else {
                    savedSequence = sequence;
                }
                return false;
            }

			// Up to 61 polls one second apart; a null status ends the wait with false.
			for (int i=0; i<=60; i++) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				byte[] status = queryStatus();
				if (status == null) {
					statusChecked = false;
					printFinished = false;
					return false;
				}
				PrinterStatusInfo psi = PacketParser.parseStatus(status[0]);
				if (psi.isPrinting) {
					if (psi.isPaperDeplenish) {
						ErrorReporter.setErrorMessage("纸尽");
						ErrorReporter.setErrorCode(24580);
						return false;
					} else if (psi.isCoverOpen) {
						ErrorReporter.setErrorMessage("上盖打开");
						ErrorReporter.setErrorCode(24579);
						return false;
					} else if (psi.isKnifeError) {
						ErrorReporter.setErrorMessage("切刀故障");
						ErrorReporter.setErrorCode(24581);
						return false;
					} else if (psi.isOverHeat) {
						ErrorReporter.setErrorMessage("打印机过热");
						ErrorReporter.setErrorCode(24582);
						return false;
					}
				} else {
                    statusChecked = true;
                    printFinished = true;
                    if (psi.isHadPrinterError) {
                        ErrorReporter.setErrorMessage("打印途中出现错误");
                        ErrorReporter.setErrorCode(2049);
                        return false;
                    } else { // success
                        return true;
                    }
				}
			}
            Logger.d("finishSendData", "正在打印");
            return true;
		}
    }

	/**
	 * Runs the whole setup in one call: it resets the setup flags, then runs the status check,
	 * cache clear, sequence reset and start command, stopping at the first failure. sendReady ends
	 * equal to the start command's result, so after a full success prepareForPrint skips its setup
	 * stage. sendComplete and the pending list are not touched.
	 */
	public synchronized boolean prepareSend() {
		if (!antiLossEnabled) {
			ErrorReporter.setErrorMessage("未开启防丢单功能，无法使用");
			ErrorReporter.setErrorCode(65534);
			return false;
		}
		sendReady = false;
		statusChecked = false;
        resetDone = false;
        cacheCleared = false;
        sendStartDone = false;

		// Unlike prepareForPrint, a failed status query here keeps the code that queryStatus set.
		byte[] status = queryStatus();
		if (status == null) {
			return false;
		}
		PrinterStatusInfo psi = PacketParser.parseStatus(status[0]);
		if (psi.isCoverOpen) {
			ErrorReporter.setErrorMessage("上盖打开");
			ErrorReporter.setErrorCode(24579);
			return false;
		} else if (psi.isPaperDeplenish) {
			ErrorReporter.setErrorMessage("纸尽");
			ErrorReporter.setErrorCode(24580);
			return false;
		} else if (psi.isKnifeError) {
			ErrorReporter.setErrorMessage("切刀故障");
			ErrorReporter.setErrorCode(24581);
			return false;
		} else if (psi.isPrinting) {
			ErrorReporter.setErrorMessage("有未完成的打印任务");
			ErrorReporter.setErrorCode(1797);
			return false;
		}
		statusChecked = true;
		cacheCleared = clearCache();
		if (!cacheCleared) {
			Logger.d("preSendData", "清除不成功");
			return false;
		}
		resetDone = resetSequence();
		if (!resetDone) {
			Logger.d("preSendData", "重置不成功");
			return false;
		}
		sendStartDone = sendStartCommand();
		if (!sendStartDone) {
			Logger.d("preSendData", "发送开始指令不成功");
		}
		sendReady = sendStartDone;
		return sendReady;
	}

	/**
	 * Sends a framed 19-byte command with a borrowed random sequence and succeeds when a type 32
	 * reply arrives. Type 25 replies with results 18 to 21 resend the command through recursion
	 * while retryCount is below 3. Result 22 resends without counting a retry, and result 17 with
	 * a fault flag returns false. Other failures set code 1794, and the data sequence is restored
	 * at the end.
	 */
	public boolean clearCache() {
		if (!this.antiLossEnabled) {
			ErrorReporter.setErrorMessage("未开启防丢单功能，无法使用");
			ErrorReporter.setErrorCode(65534);
			return false;
		}
		cacheCleared = false;
    	Random rand = new Random();
    	savedSequence = sequence;
    	sequence = rand.nextInt(254);

    	byte[] data = new byte[10 + 9];
    	data[0] = (byte) 0x1a;
    	data[1] = (byte) 0x14;
    	data[2] = (byte) sequence;
    	// Length 14 covers the 10 content bytes and the 4 CRC bytes.
    	data[3] = (byte) 14;
    	data[4] = (byte) (14 >> 8);

    	byte[] content = {0x10, 0x14, 0x08, 0x01, 0x03, 0x14, 0x01, 0x06, 0x02, 0x08};

    	for (int i=0; i < content.length; i++) {
    		data[5+i] = content[i];
    	}

    	// CRC32 of bytes 0 to 14, stored little-endian in bytes 15 to 18.
    	CRC32 check = new CRC32();
        try {
            check.update(data, 0, 15);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long crc = check.getValue(); // 前15字节的CRC

        data[15] = (byte) (crc & 0xFF);
        data[16] = (byte) ((crc >> 8) & 0xFF);
        data[17] = (byte) ((crc >> 16) & 0xFF);
        data[18] = (byte) ((crc >> 24) & 0xFF);

        int len = link.write(data);
        if (len == data.length) {
            List<ReceivePackageInfo> receivePackages = null;
            int connectTimes = 0;
            for (;;) {
                ++connectTimes;
                if (connectTimes > 1) {
                	break;
                }

                receivePackages = receivePackages(false, 1);
                if (receivePackages != null && !receivePackages.isEmpty()) {
                    for (ReceivePackageInfo info : receivePackages) {
                        if (info.packageType == 32) {
                            Logger.d("缓存", "清除缓存成功");
                            cacheCleared = true;
                        } else if (info.packageType == 25) {
                            if (info.result == 22) {
                                sequence = savedSequence;
                                return clearCache();
                            } else if (info.result == 18){
                                if (retryCount < 3) {
                                    ++retryCount;
                                    Logger.d("TjmCmdBase-sendData", "----------再次发送传输错误的数据包：" + retryCount + "次");
                                    sequence = savedSequence;
                                    return clearCache();
                                } else {
                                    // Once retryCount reaches 3, only the message is set and the
                                    // reply loop stops; code 1794 is set below.
                                    String tip = "数据包错误";
                                    Logger.d("TjmCmdBase-sendData", "-------------- 3次失败,包序号：" + sequence);
                                    ErrorReporter.setErrorMessage(tip);
                                    break;
                                }
                            } else if (info.result == 19) {
                                if (retryCount < 3) {
                                    ++retryCount;
                                    Logger.d("TjmCmdBase-sendData", "----------再次发送传输错误的数据包：" + retryCount + "次");
                                    sequence = savedSequence;
                                    return clearCache();
                                } else {
                                    String tip = "数据校验错误";
                                    Logger.d("TjmCmdBase-sendData", "-------------- 3次失败,包序号：" + sequence);
                                    ErrorReporter.setErrorMessage(tip);
                                    break;
                                }
                            } else if (info.result == 21) {
                                if (retryCount < 3) {
                                    ++retryCount;
                                    Logger.d("TjmCmdBase-sendData", "----------再次发送传输错误的数据包：" + retryCount + "次");
                                    sequence = savedSequence;
                                    return clearCache();
                                } else {
                                    String tip = "数据接收超时";
                                    Logger.d("TjmCmdBase-sendData", "-------------- 3次失败,包序号：" + sequence);
                                    ErrorReporter.setErrorMessage(tip);
                                    break;
                                }
                            } else if (info.result == 20){
                                if (retryCount < 3) {
                                    ++retryCount;
                                    Logger.d("TjmCmdBase-sendData", "----------再次发送传输错误的数据包：" + retryCount + "次");
                                    sequence = savedSequence;
                                    return clearCache();
                                } else {
                                    String tip = "接收缓冲区满";
                                    Logger.d("TjmCmdBase-sendData", "-------------- 3次失败,包序号：" + sequence);
                                    ErrorReporter.setErrorMessage(tip);
                                    break;
                                }
                            } else {
                                if (info.result == 17) {
									if (handleErrorInfo(info)) {
										return false;
									}
                                }
                            }
                        }
                    }
                } else {
                    ErrorReporter.setErrorMessage("打印机无响应");
                }
            }
        } else {
            ErrorReporter.setErrorMessage("发送错误");
        }
        if (!cacheCleared) {
            ErrorReporter.setErrorCode(1794);
        }
        sequence = savedSequence; // 本次发送完成，序列号还原
        return cacheCleared;
    }

    /**
     * Sends the 12-byte status query with a borrowed random sequence and returns the content bytes
     * of the type 32 reply, or null with code 1796. Callers decode status[0] with
     * PacketParser.parseStatus. Type 25 replies with results 18 to 21 resend while retryCount is
     * below 3, and result 22 resends without counting a retry.
     */
    public byte[] queryStatus() {
    	byte[] rc = null;
    	if (!this.antiLossEnabled) {
			ErrorReporter.setErrorMessage("未开启防丢单功能，无法使用");
			ErrorReporter.setErrorCode(65534);
			return rc;
		}

    	Random rand = new Random();
    	savedSequence = sequence;
    	sequence = rand.nextInt(254);
    	byte[] data = new byte[9 + 3];
    	data[0] = (byte) 0x1a;
    	data[1] = (byte) 0x13;
    	data[2] = (byte) sequence;
    	// Length 7 covers the three command bytes and the four CRC bytes.
    	data[3] = (byte) 7;
    	data[4] = (byte) (7 >> 8);
    	data[5] = (byte) 0x10;
    	data[6] = (byte) 0x04;
    	data[7] = (byte) 0x10;
    	CRC32 check = new CRC32();
        try {
            check.update(data, 0, 8);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long crc = check.getValue(); // 前8字节的CRC

        data[8] = (byte) (crc & 0xFF);
        data[9] = (byte) ((crc >> 8) & 0xFF);
        data[10] = (byte) ((crc >> 16) & 0xFF);
        data[11] = (byte) ((crc >> 24) & 0xFF);
        int len = link.write(data);
        if (len == data.length) {
            List<ReceivePackageInfo> receivePackages = null;
            int connectTimes = 0;
            for (;;) {
                ++connectTimes;
                if (connectTimes > 1) {
                	break;
                }

                receivePackages = receivePackages(false, 1);
                if (receivePackages != null && !receivePackages.isEmpty()) {
                    for (ReceivePackageInfo info : receivePackages) {
                        if (info.packageType == 32) {
                            rc = info.contentData;
                            // A good reply resets the shared retry counter, so the next command
                            // starts with the full retry budget.
                            retryCount = 0;
                        } else if (info.packageType == 25) {
                            if (info.result == 22) {
                                sequence = savedSequence;
                                return queryStatus();
							} else if (info.result == 18){
                                if (retryCount < 3) {
                                    ++retryCount;
                                    sequence = savedSequence;
                                    return queryStatus();
                                } else {
                                    String tip = "数据包错误";
                                    ErrorReporter.setErrorMessage(tip);
                                    break;
                                }
                            } else if (info.result == 19) {
                                if (retryCount < 3) {
                                    ++retryCount;
                                    sequence = savedSequence;
                                    return queryStatus();
                                } else {
                                    String tip = "数据校验错误";
                                    ErrorReporter.setErrorMessage(tip);
                                    break;
                                }
                            } else if (info.result == 21) {
                                if (retryCount < 3) {
                                    ++retryCount;
                                    sequence = savedSequence;
                                    return queryStatus();
                                } else {
                                    String tip = "数据接收超时";
                                    ErrorReporter.setErrorMessage(tip);
                                    break;
                                }
                            } else if (info.result == 20){
                                if (retryCount < 3) {
                                    ++retryCount;
                                    sequence = savedSequence;
                                    return queryStatus();
                                } else {
                                    String tip = "接收缓冲区满";
                                    ErrorReporter.setErrorMessage(tip);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    ErrorReporter.setErrorMessage("打印机无响应");
                }
            }
        } else {
            ErrorReporter.setErrorMessage("发送错误");
        }
        if (rc == null) {
            ErrorReporter.setErrorCode(1796);
        }
        sequence = savedSequence; // 本次发送完成，序列号还原
        return rc;
    }

    /**
     * Sends an unframed 13-byte request with four random bytes through sendRaw, waits 800 ms, then
     * reads with readWithRetry. The reply's first byte is returned as a signed id when byte 1 is
     * at least 4 and bytes 2 to 5 match the little-endian CRC32 of the random bytes. Too few bytes
     * sets 1281, a small byte 1 sets 1029, and a short or mismatched CRC returns -1 with 1282.
     */
    public int queryPrinterId() {
		byte[] receiveBytes = new byte[128];
    	byte[] dataLength2 = new byte[13];
    	dataLength2[0] = 0x1B;
		dataLength2[1] = (byte) 0x1D;
		dataLength2[2] = (byte) 0x1E;
    	dataLength2[3] = (byte) 0x04;
    	dataLength2[4] = (byte) 0x0F;
    	dataLength2[5] = (byte) 0x04;

    	Random random = new Random();
    	byte[] rands = new byte[4];
    	for (int i = 0; i <=3; i++) {
    		rands[i] = (byte) (Math.abs(random.nextInt(255))*System.currentTimeMillis()%256);
    	}

    	dataLength2[6] = rands[0];
    	dataLength2[7] = rands[1];
    	dataLength2[8] = rands[2];
    	dataLength2[9] = rands[3];

		dataLength2[10] = (byte) 0x1B;
		dataLength2[11] = (byte) 0x1D;
		dataLength2[12] = (byte) 0x1F;

  		CRC32 check = new CRC32();
        try {
            check.update(rands);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long crc = check.getValue();

    	// No acknowledgement packet comes back for sendRaw; the reply is read raw from the link.
    	int sendCounts = sendRaw(dataLength2);

        try {
			Thread.sleep(800);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// A write of 0 or 1 bytes, or an error, is treated as no response (1281).
		if (sendCounts > 1) {
			int receiveCounts = readWithRetry(receiveBytes);
			if (receiveCounts >= 2) {
				int id = receiveBytes[0];
				if (receiveBytes[1] >= 0x04) {
					if (receiveCounts >= 6) {
						long returnCRC = (receiveBytes[2] & 0xFFL) + ((receiveBytes[3] & 0xFFL) << 8) + ((receiveBytes[4] & 0xFFL) << 16) + ((receiveBytes[5] & 0xFFL) << 24);
						if (returnCRC != crc) {
							id =-1;
							ErrorReporter.setErrorCode(1282);
						} else if (receiveCounts > 9) {
							byte[] btext = new byte[receiveCounts - 9];
							for (int i=0;i<btext.length;i++) {
								btext[i] = receiveBytes[9 + i];
							}
                            responseText = new String(btext);
                        }
					} else {
                        id =-1;
						ErrorReporter.setErrorCode(1282);
                    }
                    return id;
                } else {
                	ErrorReporter.setErrorCode(1029);
                    return -1;
				}
			} else {
                ErrorReporter.setErrorCode(1281);
                return -1;
			}
		} else {
			ErrorReporter.setErrorCode(1281);
            return -1;
		}
    }

    /**
     * Sends the 10-byte mode switch with a borrowed random sequence and sets antiLossEnabled to
     * whether a type 25 reply with result 17 arrived. Result 22 repeats the request through
     * recursion. No reply or a short write closes the link. The data sequence is restored on every
     * path.
     */
    public boolean switchToBidirectional() {
        Random rand = new Random();
        savedSequence = sequence;
        sequence = rand.nextInt(254);

        byte[] data = new byte[10];

        data[0] = (byte) 0x1a;
        data[1] = (byte) 0x15;
        data[2] = (byte) sequence;
        // Length 5 covers the one content byte and the four CRC bytes.
        data[3] = (byte) 5;
        data[4] = (byte) (5 >> 8);

        data[5] = 0x01;

        CRC32 check = new CRC32();
        try {
            check.update(data, 0, 6);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long crc = check.getValue(); // CRC值

        data[6] = (byte) (crc & 0xFF);
        data[7] = (byte) ((crc >> 8) & 0xFF);
        data[8] = (byte) ((crc >> 16) & 0xFF);
        data[9] = (byte) ((crc >> 24) & 0xFF);

        boolean receiveOk = false;
        int len = link.write(data);
        if (len == data.length) {
            List<ReceivePackageInfo> receivePackages = null;
            int connectTimes = 0;
            for (;;) {
                ++connectTimes;
                if (connectTimes > 1) {
                    break;
                }

                receivePackages = receivePackages(false, 1);
                if (receivePackages != null && !receivePackages.isEmpty()) {
                    for (ReceivePackageInfo info : receivePackages) {
                        if (info.packageType == 25) {
                            if (info.result == 22) {
                                sequence = savedSequence;
                                receiveOk = switchToBidirectional();
                            } else if (info.result == 17){
                                Logger.i("TJmCmdBase-openTrans", "切换双向成功");
                                receiveOk = true;
                            }
                        }
                    }
                } else {
                    ErrorReporter.setErrorMessage("打印机无响应");
                    link.close();
                }
            }
        } else {
            ErrorReporter.setErrorMessage("发送错误");
            link.close();
        }
        sequence = savedSequence; // 本次发送完成，序列号还原
        antiLossEnabled = receiveOk;
        return receiveOk;
    }

	/**
	 * Maps a reply result to pass or fail. Results 17 and 22 pass with no error set; 18 to 21 fail
	 * with codes 16465 to 16468 and a message; any other result fails without setting an error.
	 */
	private boolean checkResult(ReceivePackageInfo info) {
		boolean itRC = true;
		String tip = null;
		if (info.result == 18){
			tip = "数据包错误";
			ErrorReporter.setErrorMessage(tip);
			itRC = false;
			ErrorReporter.setErrorCode(16465);
		} else if (info.result == 19) {
			tip = "数据校验错误";
			ErrorReporter.setErrorMessage(tip);
			itRC = false;
			ErrorReporter.setErrorCode(16466);
		} else if (info.result == 20) {
			tip = "打印机接收缓冲区满";
            ErrorReporter.setErrorMessage(tip);
			itRC = false;
			ErrorReporter.setErrorCode(16467);
		}else if (info.result == 21) {
			tip = "打印机接收数据超时";
			ErrorReporter.setErrorMessage(tip);
			itRC = false;
			ErrorReporter.setErrorCode(16468);
		} else if (info.result == 22 || info.result == 17) {
		} else {
			return false;
		}
		return itRC;
	}

    /**
     * Returns false with code 1 when there is no link or when link.open fails.
     */
    private boolean openSocket() {
        boolean isOpened = false;
        if (link != null) {
            isOpened =link.open();
            Logger.i("TJmCmdBase-openSocket", "打开socket连接：" + isOpened);
        }
        if (!isOpened) {
            ErrorReporter.setErrorCode(1);
            ErrorReporter.setErrorMessage("打印机连接失败");
        }
        return isOpened;
    }

    /**
     * Stores the list by reference together with the index of the first packet to resend.
     */
    private synchronized void setPendingPackets(List<byte[]> packets, int index) {
        pendingPackets = packets;
        pendingIndex = index;
    }

    /**
     * Sends a 9-byte command with sequence byte 0xFF and no content; receivePackages accepts a
     * 0xFF reply whatever the current sequence is. A type 25 reply with result 17 and no fault
     * flag sets sequence to 0. A fault returns false at once, and other failures set code 1031.
     * Unlike the other commands, this one neither saves nor restores sequence.
     */
    private boolean resetSequence() {
        boolean rcValue = false;
        byte[] data = new byte[9];

        data[0] = (byte) 0x1a;
        data[1] = (byte) 0x17;
        data[2] = (byte) 0xff;
        // Length 4 is just the CRC.
        data[3] = (byte) 4;
        data[4] = (byte) (4 >> 8);

        CRC32 check = new CRC32();
        try {
            check.update(data, 0, 5);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long crc = check.getValue(); // CRC值

        data[5] = (byte) (crc & 0xFF);
        data[6] = (byte) ((crc >> 8) & 0xFF);
        data[7] = (byte) ((crc >> 16) & 0xFF);
        data[8] = (byte) ((crc >> 24) & 0xFF);

        int len = link.write(data);
        Logger.i("TJmCmdBase-openTrans", "发送重置包序号指令长度：" + len);
        String tip = null;
        if (len == data.length) {
            List<ReceivePackageInfo> todoReceivePackages = receivePackages(false, 1);
            if (todoReceivePackages != null && !todoReceivePackages.isEmpty()) {
                for (ReceivePackageInfo info : todoReceivePackages) {
                    if (info.packageType == 25) {// 重置包序号
                        if (handleErrorInfo(info)) {
                            return false;
                        }
                        if (info.result == 17) {
                            Logger.i("TJmCmdBase-reset", "接收到应答重置序号成功");
                            sequence = 0;
                            rcValue = true;
                        }
                    } else {
                        Logger.d("resetPackage", "包类型不对");
                    }
                }
            } else {
				tip = "打印机无响应";
				ErrorReporter.setErrorMessage(tip);
            }
        } else {
			tip = "发送错误";
			ErrorReporter.setErrorMessage(tip);
        }
        if (!rcValue) {
            ErrorReporter.setErrorCode(1031);
        }
        Logger.i("TJmCmdBase-openTrans", "重置操作完成结果：" + rcValue);
        return rcValue;
    }

	/**
	 * Sends the 8-byte init command as one acknowledged packet through the private sendData, so it
	 * uses the data sequence and advances it on success. Success means all 8 payload bytes were
	 * acknowledged.
	 */
	private synchronized boolean sendOpenTrans() {
		boolean rcValue = false;
		List<byte[]> todoPackages = new ArrayList<byte[]>();
		byte[] sendBytes = getInitCommand();
		todoPackages.add(sendBytes);
		if (getInitCommand().length == sendData(todoPackages, 0)) {
			rcValue = true;
		}

		return rcValue;
	}

    /**
     * Steps through 1..253 and wraps: 10 becomes 11 and 253 becomes 1. Zero comes only from
     * resetSequence or the initial value.
     */
    private void advanceSequence() {
        sequence = sequence < 253 ? sequence + 1 : 1;
    }

    /**
     * Drops the link and buffer references during finalization; the link is not closed here.
     */
    @Override
    protected void finalize() throws Throwable {
        link = null;
        buffer = null;
        super.finalize();
    }

    /**
     * Returns a new 8-byte unframed command on each call; it differs from getCheckCommand only in
     * byte 4.
     */
    private byte[] getInitCommand() {
    	byte[] dataLength = new byte[8];
    	dataLength[0] = 0x1B;
		dataLength[1] = (byte) 0x1D;
		dataLength[2] = (byte) 0x1E;
    	dataLength[3] = (byte) 0x05;
    	dataLength[4] = (byte) 0x07;
		dataLength[5] = (byte) 0x1B;
		dataLength[6] = (byte) 0x1D;
		dataLength[7] = (byte) 0x1F;
    	return dataLength;
    }

    /**
     * Same shape as getInitCommand with a different byte 4; sendStartCommand sends it.
     */
    private byte[] getCheckCommand() {
    	byte[] dataLength = new byte[8];
    	dataLength[0] = 0x1B;
		dataLength[1] = (byte) 0x1D;
		dataLength[2] = (byte) 0x1E;
    	dataLength[3] = (byte) 0x05;
    	dataLength[4] = (byte) 0x06;
		dataLength[5] = (byte) 0x1B;
		dataLength[6] = (byte) 0x1D;
		dataLength[7] = (byte) 0x1F;
    	return dataLength;
    }

    /**
     * Sends the check command as one acknowledged packet. Success means its 8 bytes were
     * acknowledged, which prepareSend and prepareForPrint record in sendStartDone.
     */
    private synchronized boolean sendStartCommand() {
        boolean rcValue = false;
        List<byte[]> todoPackages = new ArrayList<byte[]>();
        byte[] sendBytes = getCheckCommand();
        todoPackages.add(sendBytes);
        if (getCheckCommand().length == sendData(todoPackages, 0)) {
            rcValue = true;
        }
        return rcValue;
    }

	/**
	 * Returns the last text set by a verified status-byte or printer-id query, or null if there
	 * has been none.
	 */
	public String getResponseText() {
		return responseText;
	}

	public interface Listener {
		void onCallback();
	}

    public byte[] encodeBitmap(Bitmap bitmap) {
        return null;
    }

    public byte[] encodeText(String text) {
        return null;
    }
    
    /**
     * Reports link.isConnected, or false without a link. prepareForPrint uses it for Bluetooth
     * links and waitForPrintFinish for any link, to decide whether to reopen.
     */
    public boolean isReady() {
    	if (link != null) {
    		return link.isConnected();
    	} else {
    		return false;
    	}
    }
    
    /**
     * Formats the current year as text and compares it with a fixed year literal as strings. For
     * four-digit years, string order matches numeric order, so it returns true only when the
     * current year is at or before that literal.
     */
    public boolean isTrialExpired() {
    	SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String myTime = format.format(date);
        if (myTime.compareTo("2013") <= 0) {
        	return true;
        } else {
        	return false;
        }
    }

    // 组装带CRC16校验的数据包：1B 10 B3 00 + 长度(2字节) + 数据 + CRC16(低位在前)
    private byte[] buildCrc16Packet(byte[] data, int length) {
        int total = length + 8;
        byte[] packet = new byte[total];
        packet[0] = (byte) 0x1B;
        packet[1] = (byte) 0x10;
        packet[2] = (byte) 0xB3;
        packet[3] = (byte) 0x00;
        packet[4] = (byte) ((data.length + 6) >> 8);
        packet[5] = (byte) ((data.length + 6) & 0xFF);
        System.arraycopy(data, 0, packet, 6, length);
        int crcPos = total - 2;
        long crc = crc16(packet, crcPos, 0x8005) & 0xFFFF;
        packet[crcPos] = (byte) (crc & 0xFF);
        packet[total - 1] = (byte) ((crc >> 8) & 0xFF);
        return packet;
    }
    
    /**
     * Bitwise CRC over len bytes: each byte's bits are fed in most significant first, then 16 zero
     * bits follow, and poly is XORed in whenever bit 15 was set before a shift. crc is not masked
     * inside the loop, so bits above 15 build up; the low 16 bits hold the result.
     */
    int crc16(byte[] arr_buff, int len, int poly) {
		int crc = 0x0000;
		for (int j = 0; j < len; j++) {

			for (int i = 0; i < 8; i++) {
				boolean bit = ((crc & 0x8000) == 0x8000);
				crc = crc << 1;
				// arr_buff[j] << i moves bit 7 - i into the 0x80 position, so bits enter from most
				// significant to least.
				if ((((arr_buff[j]) << (i)) & 0x80) == 0x80) {
					crc = (crc | 0x01);
				}
				if (bit) {
					crc = crc ^ poly;
				}
			}
		}
		for (int intI = 0; intI < 16; intI++) {
			boolean bit = ((crc & 0x8000) == 0x8000);
			crc = (crc << 1);
			if (bit) {
				crc = crc ^ poly;
			}
		}
		return crc;
	}
    
}
