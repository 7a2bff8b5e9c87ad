/*
 * Runs the Bluetooth LE link to a pen as an Android service: commands arrive as broadcasts,
 * connect() opens a GATT connection, and the callbacks chain service discovery, enabling TX
 * notifications, the descriptor write and then the init packet. Each notification is decoded on
 * the GATT callback thread and put on a blocking queue. PacketThread drains that queue and sends
 * packets by their first two bytes to the delegate or to the three packet handlers. Handler
 * replies come back through dataCallback to sendPacketSync. The static gatt and the connected
 * address, name and firmware fields are shared process-wide, and setblueDelegate must run before
 * packets arrive.
 */
package com.dalrilor.bpen.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.dalrilor.bpen.parser.BlockPointParser;
import com.dalrilor.bpen.parser.PacketPointParser;
import com.dalrilor.bpen.parser.TimedPointParser;
import com.dalrilor.bpen.binder.BiBiBinder;
import com.dalrilor.bpen.blemanager.BatchPacketHandler;
import com.dalrilor.bpen.blemanager.BleScanner;
import com.dalrilor.bpen.blemanager.PenPacketHandler;
import com.dalrilor.bpen.blemanager.RealtimePacketHandler;
import com.dalrilor.bpen.callback.AckCallback;
import com.dalrilor.bpen.callback.BleScanResultCallback;
import com.dalrilor.bpen.callback.LeScanCallback;
import com.dalrilor.bpen.common.BlueToothAction;
import com.dalrilor.bpen.common.ByteUtils;
import com.dalrilor.bpen.common.Constants;
import com.dalrilor.bpen.common.LogUtils;
import com.dalrilor.bpen.common.PenUtils;
import com.dalrilor.bpen.delegate.BlueDelegate;
import com.dalrilor.bpen.model.Pen;
import com.telink.ota.ble.UuidInfo;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BluetoothLEService extends Service {
	/**
	 * Only one GATT connection exists per process; connect replaces it, closeGatt nulls it, and
	 * the static getters read it to report the current device.
	 */
	private static BluetoothGatt bluetoothGatt = null;
	public static String connectedAddress = "";
	public static String connectedName = "";
	public static String firmwareVersion = "";
	public static boolean disconnecting = false;

	private BluetoothManager bluetoothManager;
	private BluetoothAdapter bluetoothAdapter;
	private String targetAddress;
	private int connectionState;
	/**
	 * -1 means no TX packet has been seen yet, so broadcastUpdate seeds the sequence from the
	 * first one instead of comparing.
	 */
	private int packetIndex = -1;
	BlueDelegate delegate;
	Handler handler = new Handler();
	/**
	 * Both arrays are allocated with 256 bytes in initialize; broadcastReceivedData always copies
	 * all 256.
	 */
	public byte[] receiveBuffer;
	public byte[] receiveData;
	/**
	 * Hands packets from the GATT callback thread to the single PacketThread, so packets are
	 * handled in arrival order off the Bluetooth thread.
	 */
	ByteQueue<byte[]> byteQueue = new ByteQueue<>();
	long timeDrift = 0;
	long maxTimeDrift = 0;
	/**
	 * lastTimestamp and firstTimestamp use -1 to mean unset; both hold the one-byte running
	 * counter from real-time packets, so they range from 0 to 255.
	 */
	long lastTimestamp = -1;
	long firstTimestamp = -1;
	long receivedPoints = 0;
	/**
	 * These three handlers are created only in setblueDelegate and stay null until then, yet
	 * PacketThread dereferences them for every matching packet.
	 */
	PenPacketHandler dataSender;
	RealtimePacketHandler scanManager;
	BatchPacketHandler connectManager;
	/**
	 * Lets the packet handlers send replies, for example acks, back to the pen through the locked
	 * write path.
	 */
	AckCallback dataCallback = new AckCallback() {
		@Override
		public void onPacket(Object data) {
			BluetoothLEService.this.sendPacketSync((byte[]) data);
		}
	};
	/**
	 * Both callbacks are built while delegate is still null; startScan installs the current
	 * delegate on them before each scan.
	 */
	LeScanCallback scanCallback = new LeScanCallback(this, delegate);
	BleScanResultCallback connectCallback = new BleScanResultCallback(this, delegate);
	private static ArrayList<BluetoothDevice> devices = new ArrayList<>();

    /**
     * Consumer loop that never exits. The Context argument is not kept, and one thread is started
     * for each initialize call.
     */
    public class PacketThread extends Thread {
		private ByteQueue<byte[]> queue;

		public PacketThread(Context context, ByteQueue<byte[]> packetQueue) {
            this.queue = packetQueue;
		}

		@Override
		public void run() {
			while (true) {
				long currentTimeMillis;
				boolean bReceive = true;
				byte[] data = this.queue.dequeue();
				int math1 = 0;
				// A non-zero first byte marks data packets for the handlers: 1 and 2 take the
				// plain paths, 6 to 9 take the typed paths with type 0 or 1, and other values are
				// dropped.
				if (data[0] != 0) {
					if (data[0] == 1) {
						LogUtils.logPacket(data);
						BluetoothLEService.this.dataSender.handlePacket(data);
					} else if (data[0] == 2) {
						try {
							LogUtils.logPacket(data);
							BluetoothLEService.this.connectManager.handleBatchPackets(data);
						} catch (FileNotFoundException e2) {
							e2.printStackTrace();
						}
					} else if (data[0] == 6) {
						LogUtils.logPacket(data);
                        BluetoothLEService.this.dataSender.handlePacketByType(data, 0);
					} else if (data[0] == 7) {
						LogUtils.logPacket(data);
                        BluetoothLEService.this.dataSender.handlePacketByType(data, 1);
					} else if (data[0] == 8) {
						try {
							LogUtils.logPacket(data);
							BluetoothLEService.this.connectManager.handleBatchPacketsByType(data, 0);
						} catch (FileNotFoundException e5) {
							e5.printStackTrace();
						}
					} else if (data[0] == 9) {
						try {
							LogUtils.logPacket(data);
							BluetoothLEService.this.connectManager.handleBatchPacketsByType(data, 1);
						} catch (FileNotFoundException e6) {
							e6.printStackTrace();
						}
					}
				} else if (data[1] != 1) {
					LogUtils.logPacket(data);
					byte byte3 = data[1];
					if (byte3 == 9) {
						// The payload text starts at offset 2, after the two header bytes.
						String packetData = ByteUtils.bytesToString(data, 2, data.length - 2);
						// The link is dropped before the delegate hears the bound-mobile text.
						BluetoothLEService.this.disconnect();
						BluetoothLEService.this.delegate.notifyBoundMobile(packetData);
					} else if (byte3 == 20) {
						BluetoothLEService.this.delegate.notifySyncComplete();
					} else if (byte3 == 17) {
						// unsignedByte maps the raw byte to 0..255, so a value sent as 0xC8 reads
						// as 200 rather than -56.
						int synchronizationMode = ByteUtils.unsignedByte(data[2]);
						BluetoothLEService.this.delegate.notifyDataSynchronizationMode(synchronizationMode);
					} else if (byte3 == 3) {
						int battery = ByteUtils.unsignedByte(data[2]);
						BluetoothLEService.this.delegate.notifyBattery(battery);
					} else if (byte3 == 4) {
						PenUtils.savePenInfo(BluetoothLEService.this, "");
					} else if (byte3 == 5) {
						String packetData2 = ByteUtils.bytesToString(data, 2, data.length - 2);
						// Kept statically so other code can read the version; the connection
						// callbacks reset it to empty on both connect and disconnect.
						BluetoothLEService.firmwareVersion = packetData2;
						BluetoothLEService.this.delegate.notifyFirmwareWithNewVersion(packetData2);
						// The model is always reported as "B2" next to the firmware version.
						BluetoothLEService.this.delegate.notifyModel("B2");
					} else if (byte3 == 6) {
						BluetoothLEService.this.delegate.unsynchronizedDataWithPercentage(ByteUtils.parsePercentage(data));
					} else if (byte3 == 7) {
						byte byte4 = data[2];
						// Result codes 1 and 3 both save the continue-to-use state, report a
						// connection with the current device when one exists, and signal success;
						// codes 2 and 4 signal failure.
						if (byte4 == 1) {
							PenUtils.saveContinueToUse(BluetoothLEService.this);
							if (BluetoothLEService.bluetoothGatt != null) {
								Pen pen = new Pen(BluetoothLEService.bluetoothGatt.getDevice(), 0);
								BluetoothLEService.this.delegate.didConnect(pen, 0, 2);
							}
							BluetoothLEService.this.delegate.notifyContinueToUseSuccess();
						} else if (byte4 == 2) {
							BluetoothLEService.this.delegate.notifyContinueToUseFail();
						} else if (byte4 == 3) {
							PenUtils.saveContinueToUse(BluetoothLEService.this);
							if (BluetoothLEService.bluetoothGatt != null) {
								Pen pen2 = new Pen(BluetoothLEService.bluetoothGatt.getDevice(), 0);
								BluetoothLEService.this.delegate.didConnect(pen2, 0, 2);
							}
							BluetoothLEService.this.delegate.notifyContinueToUseSuccess();
						} else if (byte4 == 4) {
							BluetoothLEService.this.delegate.notifyContinueToUseFail();
						}
					} else if (byte3 == 26) {
						byte byte5 = data[2];
						if (byte5 == 6) {
							ByteUtils.bytesToInt(data, 3, 4);
							ByteUtils.bytesToInt(data, 7, 4);
						}
					} else if (byte3 == 29) {
						// Each axis is a two-byte signed short scaled by 0.06, so a raw value of
						// 1000 becomes 60.0.
						float x = ByteUtils.bytesToShort(data, 2, 2) * 0.06f;
						float y = ByteUtils.bytesToShort(data, 4, 2) * 0.06f;
						float z = ByteUtils.bytesToShort(data, 6, 2) * 0.06f;
						// A fourth value is read only from packets of at least 10 bytes; shorter
						// packets report 0.
						if (data.length >= 10) {
							math1 = ByteUtils.bytesToShort(data, 8, 2);
						}
						BluetoothLEService.this.delegate.accelerometerDataSendFromPenOnXYZ(x, y, z, math1);
					} else if (byte3 == 32) {
						try {
							BluetoothLEService.this.scanManager.handleRealtimePacketPrecise(data);
						} catch (FileNotFoundException e7) {
							e7.printStackTrace();
						}
					}
				} else {
					// Real-time points: the last byte is a running counter used to track gaps between packets
					try {
						long timestamp = ByteUtils.byteToLong(data[data.length - 1]);
						// Each point takes 5 bytes and integer division drops leftovers: a 20-byte
						// packet counts as 4 points, and a 22-byte packet also counts as 4.
						long pointsInPacket = (long) (data.length / 5);
						long expectedEnd = timestamp;
						// The first packet only seeds the counter, so it is never counted as a
						// gap.
						if (BluetoothLEService.this.lastTimestamp == -1) {
							BluetoothLEService.this.lastTimestamp = timestamp;
							bReceive = false;
						}
						// A gap counts only when the counter moved forward by something other than
						// the point count. For example, last 30, now 40, with 4 points gives a
						// drift of (40-4)-30 = 6 added to timeDrift, and maxTimeDrift rises to 6
						// if it was lower.
						if (bReceive && BluetoothLEService.this.lastTimestamp < timestamp && timestamp - BluetoothLEService.this.lastTimestamp != pointsInPacket) {
							long timestampDrift = (timestamp - pointsInPacket) - BluetoothLEService.this.lastTimestamp;
							BluetoothLEService.this.timeDrift += timestampDrift;
							if (BluetoothLEService.this.maxTimeDrift < timestampDrift) {
								BluetoothLEService.this.maxTimeDrift = timestampDrift;
							}
						}
						BluetoothLEService bluetoothLEService = BluetoothLEService.this;
						bluetoothLEService.receivedPoints = bluetoothLEService.receivedPoints + pointsInPacket;
						// The running total wraps at 255 to match the one-byte counter.
						BluetoothLEService.this.receivedPoints = BluetoothLEService.this.receivedPoints % 255;
						if (BluetoothLEService.this.firstTimestamp == -1) {
							BluetoothLEService.this.firstTimestamp = timestamp;
						}
						// Elapsed counter ticks since the first packet, allowing one wrap: first
						// 250 and last 10 give (255-250)+10 = 15.
						if (BluetoothLEService.this.firstTimestamp < BluetoothLEService.this.lastTimestamp) {
							currentTimeMillis = BluetoothLEService.this.lastTimestamp - BluetoothLEService.this.firstTimestamp;
						} else {
							currentTimeMillis = (255 - BluetoothLEService.this.firstTimestamp) + BluetoothLEService.this.lastTimestamp;
						}
						LogUtils.log(data, " ;; recies_point=" + BluetoothLEService.this.receivedPoints + "  pointl=" + currentTimeMillis);
						if (BluetoothLEService.this.lastTimestamp == -1) {
							BluetoothLEService.this.receivedPoints = currentTimeMillis;
						}
						// The new counter is stored only after the drift check, so the next packet
						// compares against this one.
						BluetoothLEService.this.lastTimestamp = expectedEnd;
						BluetoothLEService.this.scanManager.handleRealtimePacket(data);
					} catch (FileNotFoundException e8) {
						e8.printStackTrace();
					}
				}
			}
		}
	}

    /**
     * Blocking FIFO for byte arrays built on wait and notify; both methods lock the queue object
     * itself, not the service.
     */
    public class ByteQueue<T> {
		private ConcurrentLinkedQueue<byte[]> items = new ConcurrentLinkedQueue<>();

		public synchronized void enqueue(byte[] data) {
			// Empty arrays are rejected with IllegalArgumentException, which guarantees that
			// data[0] exists for PacketThread.
			if (data.length > 0) {
				this.items.offer(data);
				notify();
			} else {
				throw new IllegalArgumentException();
			}
		}

		public synchronized byte[] dequeue() {
			// The loop re-checks after every wake-up; an interrupt is printed and the wait
			// resumes, so dequeue only returns a packet.
			while (this.items.isEmpty()) {
				try {
					wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return this.items.poll();
		}
	}
		/**
		 * Maps command broadcasts to service methods; registerCommandReceiver must list an action
		 * for it to arrive here.
		 */
		public final BroadcastReceiver commandReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(BlueToothAction.getAction("SDK_CTION_CONNECT"))) {
				BluetoothLEService.this.connect(intent.getStringExtra("address"));
			} else if (action.equals(BlueToothAction.getAction("SDK_ACTION_SCAN"))) {
				BluetoothLEService.this.startScan();
			} else if (action.equals(BlueToothAction.getAction("SDK_ACTION_SCAN_TO_CONNECT"))) {
				BluetoothLEService.this.scanAndConnect(intent.getStringExtra("address"));
			} else if (action.equals(BlueToothAction.getAction("SDK_ACTION_STOP_SCAN"))) {
				BluetoothLEService.this.stopScan();
			} else if (action.equals("android.bluetooth.device.action.FOUND")) {
				BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
				short rssi = intent.getExtras().getShort("android.bluetooth.device.extra.RSSI");
				if (device.getName() != null && device.getName().contains("B2-")) {
					Intent scanIntent = new Intent(BlueToothAction.getAction("SDK_ACTION_RESULT_SCANDEVICE"));
					scanIntent.putExtra("address", device.getAddress());
					context.sendBroadcast(scanIntent);
				}
			} else if (action.equals(BlueToothAction.getAction("SDK_ACTION_DISCONNECTED"))) {
				BluetoothLEService.this.disconnect();
			} else if (action.equals(BlueToothAction.getAction("SDK_ACTION_START_HEARTBEAT"))) {
				BluetoothLEService.this.startHeartbeat();
			} else if (action.equals(BlueToothAction.getAction("SDK_ACTION_SEND_DATA"))) {
				BluetoothLEService.this.sendDataFromIntent(intent);
			} else if (action.equals(BlueToothAction.getAction("SDK_TEXT_RECIEDATA"))) {
			} else if (action.equals(BlueToothAction.getAction("SDK_DEVICE_DOES_NOT_SUPPORT_UART"))) {
				BluetoothLEService.this.disconnect();
			}
		}
	};
	/**
	 * Drives the connection chain: connected, then discoverServices, then onServicesDiscovered,
	 * then enableTxNotifications, and finally onDescriptorWrite, which sends the init packet.
	 */
	private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
		@Override 
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			// Incoming bytes are decoded with the device address before queuing, so handlers only
			// see decoded packets.
			byte[] data = ByteUtils.decodePacket(gatt.getDevice().getAddress(), characteristic.getValue());
			BluetoothLEService.this.byteQueue.enqueue(data);
		}

		@Override 
		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			// Status 0 is GATT_SUCCESS; failed reads are ignored.
			if (status == 0) {
				BluetoothLEService.this.broadcastUpdate("ACTION_DATA_AVAILABLE", characteristic);
			}
		}

		@Override 
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			super.onCharacteristicWrite(gatt, characteristic, status);
		}

		@Override 
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			super.onConnectionStateChange(gatt, status, newState);
			// newState 2 is STATE_CONNECTED; the firmware version is cleared so it can be filled
			// again by the pen's version packet.
			if (newState == 2) {
				BluetoothLEService.connectedAddress = gatt.getDevice().getAddress();
				BluetoothLEService.connectedName = gatt.getDevice().getName();
                BluetoothLEService.firmwareVersion = "";
				String action = BlueToothAction.getAction("SDK_ACTION_GATT_CONNECTED");
				BluetoothLEService.this.connectionState = 2;
				BluetoothLEService.this.broadcastAction(action);
				gatt.discoverServices();
			} else if (newState == 0) {
				// State 0 is STATE_DISCONNECTED. The firmware version is reset before the 143
				// check, so even a reconnect starts with an empty version.
				BluetoothLEService.disconnecting = false;
				BluetoothLEService.firmwareVersion = "";
				// status 143: reconnect to the same address instead of reporting a disconnect
				if (143 == status) {
					BluetoothLEService.this.connect(BluetoothLEService.connectedAddress);
					return;
				}
                // closeGatt also clears targetAddress, so a later connect builds a new GATT object
                // instead of reusing this one.
                BluetoothLEService.this.closeGatt();
				BluetoothLEService.connectedAddress = "";
				BluetoothLEService.connectedName = "";
				String action = BlueToothAction.getAction("SDK_ACTION_GATT_DISCONNECTED");
				BluetoothLEService.this.connectionState = 0;
                BluetoothLEService.this.broadcastAction(action);
				// The point parsers are reset so that points from the next session do not continue
				// the old stroke state.
				PacketPointParser.reset();
				TimedPointParser.reset();
				BlockPointParser.reset();
				Pen pen = new Pen(gatt.getDevice(), 0);
				BluetoothLEService.this.delegate.didDisconnect(pen, status, newState);
			}
		}

		@Override 
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			super.onDescriptorWrite(gatt, descriptor, status);
			// This fires for any descriptor write; here the only write is the CCCD in
			// enableTxNotifications, so the init packet goes out once notifications are enabled.
			BluetoothLEService.this.sendInitPacket();
		}

		@Override 
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			if (status == 0) {
                BluetoothLEService.this.broadcastAction("ACTION_GATT_SERVICES_DISCOVERED");
                BluetoothLEService.this.enableTxNotifications(gatt);
				return;
			}
			// A failed discovery is reported to the delegate as a disconnect with state 0, but the
			// GATT object is kept.
			Pen pen = new Pen(gatt.getDevice(), 0);
			BluetoothLEService.this.delegate.didDisconnect(pen, status, 0);
		}
	};
	private final IBinder binder = new BiBiBinder(this);
	/**
	 * Sends the two-byte heartbeat {0, 8} and reschedules itself every 2000 ms until a handler
	 * removes it in disconnect or sendDataFromIntent.
	 */
	Runnable heartbeatRunnable = new Runnable() {
		@Override
		public void run() {
			byte[] bytes = {0, 8};
			BluetoothLEService.this.sendData(bytes);
			BluetoothLEService.this.handler.postDelayed(this, 2000L);
		}
	};
	String pendingAddress = "";
	Handler retryHandler = new Handler();
	/**
	 * Retry used when the RX service is missing: 1000 ms after the disconnect it closes the GATT
	 * object and connects again to pendingAddress.
	 */
	Runnable retryRunnable = new Runnable() {
		@Override
		public void run() {
			BluetoothLEService.this.closeGatt();
			BluetoothLEService bluetoothLEService = BluetoothLEService.this;
			bluetoothLEService.connect(bluetoothLEService.pendingAddress);
		}
	};

	private void broadcastAction(String action) {
		sendBroadcast(new Intent(action));
	}

	/**
	 * Only TX characteristic reads reach the broadcast, and data[5] is tracked as a mod-256
	 * sequence number.
	 */
	private void broadcastUpdate(String action, BluetoothGattCharacteristic characteristic) {
        System.out.println("broadcastUpdate:" + characteristic.toString());
		if (Constants.TX_CHAR_UUID.equals(characteristic.getUuid())) {
			Calendar cal = Calendar.getInstance();
			// Calendar field 14 is MILLISECOND and 13 is SECOND; they are used only for the log
			// line.
			long currentMillisecond = cal.get(14);
			long currentTime = cal.get(13);
            System.out.println("receive: timestamp: " + currentTime + " " + currentMillisecond);
			byte[] data = characteristic.getValue();
			for (int i = 0; i < data.length; i++) {
				this.receiveBuffer[i] = data[i];
			}
			broadcastReceivedData(action);
			if (data.length > 2) {
				int packetIndex = data[5] & 255;
				if (this.packetIndex < 0) {
					this.packetIndex = data[5] & 255;
					return;
				}
				// Expected next index is the previous one plus one, modulo 256, so 255 is followed
				// by 0. On a mismatch, the stored index jumps to the received value without
				// further action.
				this.packetIndex++;
				this.packetIndex %= 256;
				if (this.packetIndex != packetIndex) {
					this.packetIndex = packetIndex;
				}
			}
		}
	}

	/**
	 * Encodes with the connected device's address before writing; nothing is sent when there is no
	 * connection.
	 */
	private void sendData(byte[] data) {
		if (bluetoothGatt != null && bluetoothGatt.getDevice() != null) {
			LogUtils.log(data, " senddata11 ");
			byte[] data2 = ByteUtils.encodePacket(bluetoothGatt.getDevice().getAddress(), data);
			LogUtils.log(data2, " senddata ");
			writeRxCharacteristic(data2);
		}
	}

	private void broadcastReceivedData(String action) {
		System.arraycopy(this.receiveBuffer, 0, this.receiveData, 0, 256);
		Intent dataIntent = new Intent(action);
		Bundle dataBundle = new Bundle();
		dataBundle.putByteArray("Receive_Buffer", this.receiveData);
		dataIntent.putExtra("Receive_Data", dataBundle);
		sendBroadcast(dataIntent);
	}

	/**
	 * Same path as sendData, but locked on the service so that replies from the handlers on
	 * PacketThread do not run writeRxCharacteristic at the same time.
	 */
	private void sendPacketSync(byte[] packet) {
		synchronized (this) {
			if (bluetoothGatt != null && bluetoothGatt.getDevice() != null) {
				LogUtils.log(packet, "0 senddata11 ");
				byte[] data = ByteUtils.encodePacket(bluetoothGatt.getDevice().getAddress(), packet);
				writeRxCharacteristic(data);
			}
		}
	}

	/**
	 * Stops any running scan, targets the callback at this address, then starts a scan filtered by
	 * the four service UUIDs and a second unfiltered scan on the same callback.
	 */
	private void scanAndConnect(String address) {
		if (this.bluetoothAdapter.getRemoteDevice(address) != null) {
			stopScan();
			this.scanCallback.setAddress(address);
			this.bluetoothAdapter.startLeScan(new UUID[]{Constants.RX_SERVICE_UUID, Constants.RX_SERVICE_UUID1, Constants.RX_SERVICE_UUID2, Constants.RX_DFU_UUID}, this.scanCallback);
			this.bluetoothAdapter.startLeScan(this.scanCallback);
		}
	}

	public static String getConnectedAddress() {
		if (bluetoothGatt == null || bluetoothGatt.getDevice() == null) {
			return "";
		}
		return bluetoothGatt.getDevice().getAddress();
	}

	public static BluetoothDevice getConnectedDevice() {
		if (bluetoothGatt == null || bluetoothGatt.getDevice() == null) {
			return null;
		}
		return bluetoothGatt.getDevice();
	}

	// Walks every characteristic by property flag; nothing is recorded
	private void logServiceProperties() {
		// Property bits checked: 2 is READ, 8 is WRITE, 4 is WRITE_NO_RESPONSE, 16 is NOTIFY and
		// 32 is INDICATE.
		for (BluetoothGattService service : bluetoothGatt.getServices()) {
			for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
				int properies = characteristic.getProperties();
				if ((properies & 2) > 0) {
					UUID characteristicId = characteristic.getUuid();
					UUID serviceId = service.getUuid();
				}
				if ((properies & 8) > 0) {
					UUID characteristicId2 = characteristic.getUuid();
					UUID serviceId2 = service.getUuid();
				}
				if ((properies & 4) > 0) {
					UUID characteristicId3 = characteristic.getUuid();
					UUID serviceId3 = service.getUuid();
				}
				if ((properies & 16) > 0) {
					UUID characteristicId4 = characteristic.getUuid();
					UUID serviceId4 = service.getUuid();
				}
				if ((properies & 32) > 0) {
					UUID characteristicId5 = characteristic.getUuid();
					UUID serviceId5 = service.getUuid();
				}
			}
		}
	}

	/**
	 * Each action handled in commandReceiver must be added here, or its broadcasts never arrive.
	 */
	private void registerCommandReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BlueToothAction.getAction("SDK_CTION_CONNECT"));
		intentFilter.addAction(BlueToothAction.getAction("SDK_ACTION_SCAN"));
		intentFilter.addAction(BlueToothAction.getAction("SDK_ACTION_STOP_SCAN"));
		intentFilter.addAction("android.bluetooth.device.action.FOUND");
		intentFilter.addAction(BlueToothAction.getAction("SDK_ACTION_START_HEARTBEAT"));
		intentFilter.addAction(BlueToothAction.getAction("SDK_ACTION_SEND_DATA"));
		intentFilter.addAction(BlueToothAction.getAction("SDK_ACTION_DISCONNECTED"));
		intentFilter.addAction(BlueToothAction.getAction("SDK_TEXT_RECIEDATA"));
		intentFilter.addAction(BlueToothAction.getAction("SDK_DEVICE_DOES_NOT_SUPPORT_UART"));
		intentFilter.addAction(BlueToothAction.getAction("SDK_ACTION_SCAN_TO_CONNECT"));
		if (Build.VERSION.SDK_INT >= 33) {
			// 4: Context.RECEIVER_NOT_EXPORTED, only this app and the system can deliver commands
			registerReceiver(this.commandReceiver, intentFilter, 4);
		} else {
			// Before 33 the receiver is exported: this signature permission lets only this app send commands
			registerReceiver(this.commandReceiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
		}
	}


	/**
	 * Clears the target address on both callbacks, unlike scanAndConnect, which sets one, and
	 * refreshes their delegate before scanning.
	 */
	private void startScan() {
		this.scanCallback.setDelegate(this.delegate);
		this.scanCallback.setAddress("");
		this.connectCallback.setAddress("");
		this.connectCallback.setDelegate(this.delegate);
		BleScanner.startScan(this.bluetoothAdapter, this.scanCallback, this.connectCallback);
	}

	private void stopScan() {
		if (this.bluetoothAdapter != null) {
			BleScanner.stopScan2(this.bluetoothAdapter, this.scanCallback, this.connectCallback);
		}
	}

	/**
	 * Clearing targetAddress forces the next connect to create a new GATT object rather than
	 * calling connect on a closed one.
	 */
	public void closeGatt() {
		if (bluetoothGatt == null) {
			return;
		}
		this.targetAddress = null;
		bluetoothGatt.close();
		bluetoothGatt = null;
	}

	/**
	 * The device name picks the service and TX characteristic pair: names with "ZBP1-" use set 1,
	 * names with "UBT" use set 2, and all others use the default set.
	 */
	public void enableTxNotifications(BluetoothGatt gatt) {
		if (Build.VERSION.SDK_INT >= 21) {
			// Priority 1 is CONNECTION_PRIORITY_HIGH, which requests a shorter connection
			// interval.
			gatt.requestConnectionPriority(1);
		}
		if (gatt == null || gatt.getDevice() == null) {
			return;
		}
		String deviceName = gatt.getDevice().getName();
		if (deviceName == null) {
			return;
		}
		UUID serviceUuid = Constants.RX_SERVICE_UUID;
		UUID txUuid = Constants.TX_CHAR_UUID;
		if (deviceName.contains("ZBP1-")) {
			serviceUuid = Constants.RX_SERVICE_UUID1;
			txUuid = Constants.TX_CHAR_UUID1;
		} else if (deviceName.contains("UBT")) {
			serviceUuid = Constants.RX_SERVICE_UUID2;
			txUuid = Constants.TX_CHAR_UUID2;
		}
		BluetoothGattService RxService = gatt.getService(serviceUuid);
		logServiceProperties();
		// With no RX service, the address is saved before disconnecting because the retry runs
		// after closeGatt and needs it.
		if (RxService == null) {
			logDebug("Rx service not found!");
			this.pendingAddress = gatt.getDevice().getAddress();
			disconnect();
			this.retryHandler.postDelayed(this.retryRunnable, 1000L);
			return;
		}
		gatt.getService(UuidInfo.a);
		BluetoothGattCharacteristic TxChar = RxService.getCharacteristic(txUuid);
		if (TxChar == null) {
			logDebug("Tx charateristic not found!");
			return;
		}
		// Notifications need both the local flag and the CCCD write; completion of that write is
		// what triggers sendInitPacket.
		gatt.setCharacteristicNotification(TxChar, true);
		BluetoothGattDescriptor descriptor = TxChar.getDescriptor(Constants.CCCD);
		descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
		gatt.writeDescriptor(descriptor);
	}

	/**
	 * An explicit send cancels the pending heartbeat, and startHeartbeat must run again to resume
	 * it.
	 */
	public void sendDataFromIntent(Intent intent) {
		byte[] data = intent.getByteArrayExtra("data");
		ByteUtils.toHexString(data);
		if (this.handler != null) {
			this.handler.removeCallbacks(this.heartbeatRunnable);
		}
		sendData(data);
	}

	private void logDebug(String message) {
	}

	/**
	 * Uses the same name-based UUID choice as enableTxNotifications, but with the RX
	 * characteristic. A missing service or characteristic broadcasts an action string instead of
	 * writing.
	 */
	public void writeRxCharacteristic(byte[] value) {
		if (bluetoothGatt == null) {
			return;
		}
		if (Build.VERSION.SDK_INT >= 21) {
			boolean isSuccess = bluetoothGatt.requestConnectionPriority(1);
            System.out.println("High Conn3:" + isSuccess);
		}
		if (bluetoothGatt == null || bluetoothGatt.getDevice() == null) {
			return;
		}
		String deviceName = bluetoothGatt.getDevice().getName();
		if (deviceName == null) {
			return;
		}
		UUID serviceUuid = Constants.RX_SERVICE_UUID;
		UUID rxUuid = Constants.RX_CHAR_UUID;
		if (deviceName.contains("ZBP1-")) {
			serviceUuid = Constants.RX_SERVICE_UUID1;
			rxUuid = Constants.RX_CHAR_UUID1;
		} else if (deviceName.contains("UBT")) {
			serviceUuid = Constants.RX_SERVICE_UUID2;
			rxUuid = Constants.RX_CHAR_UUID2;
		}
		BluetoothGattService Rx = bluetoothGatt.getService(serviceUuid);
        logDebug("mBluetoothGatt null" + bluetoothGatt);
		if (Rx == null) {
			logDebug("Rx service not found!");
			broadcastAction("DEVICE_DOES_NOT_SUPPORT_UART");
			return;
		}
		BluetoothGattCharacteristic RxChar = Rx.getCharacteristic(rxUuid);
		if (RxChar == null) {
			logDebug("Rx charateristic not found!");
			broadcastAction("DEVICE_DOES_NOT_SUPPORT_UART");
			return;
		}
		RxChar.setValue(value);
		bluetoothGatt.writeCharacteristic(RxChar);
	}

	/**
	 * Registers the receiver and starts PacketThread before checking for an adapter, so both
	 * happen even when initialize returns false.
	 */
	public boolean initialize() {
		registerCommandReceiver();
		this.bluetoothManager = null;
		this.bluetoothAdapter = null;
		this.targetAddress = null;
		bluetoothGatt = null;
		this.receiveBuffer = new byte[256];
		this.receiveData = new byte[256];
		new PacketThread(this, this.byteQueue).start();
		if (this.bluetoothManager == null) {
			this.bluetoothManager = (BluetoothManager) getSystemService("bluetooth");
			if (this.bluetoothManager == null) {
				return false;
			}
		}
		this.bluetoothAdapter = this.bluetoothManager.getAdapter();
		if (this.bluetoothAdapter == null) {
			return false;
		}
		return true;
	}

	/**
	 * Addresses are uppercased because getRemoteDevice accepts only uppercase MAC strings. A
	 * repeated address with a live GATT object reuses it through gatt.connect.
	 */
	public boolean connect(String address) {
		BluetoothDevice device;
		if (this.bluetoothAdapter == null || address == null) {
			return false;
		}
		String address2 = address.toUpperCase();
		if (this.targetAddress != null && address2.equals(this.targetAddress) && bluetoothGatt != null) {
			return bluetoothGatt.connect();
		}
		if (bluetoothGatt != null) {
			bluetoothGatt.close();
		}
		try {
			// getRemoteDevice throws IllegalArgumentException for a malformed address; that case
			// is turned into a false return.
			device = this.bluetoothAdapter.getRemoteDevice(address2);
		} catch (Exception e) {
			device = null;
		}
		if (device == null) {
			return false;
		}
		if (Build.VERSION.SDK_INT >= 23) {
			// Transport 2 is TRANSPORT_LE, so dual-mode devices connect over LE; autoConnect is
			// false, so this is a direct connection attempt.
			bluetoothGatt = device.connectGatt(this, false, this.gattCallback, 2);
		} else {
			bluetoothGatt = device.connectGatt(this, false, this.gattCallback);
		}
		this.targetAddress = address2;
		return true;
	}

	/**
	 * Asynchronous: teardown, state broadcasts and the delegate call happen later in
	 * onConnectionStateChange once state 0 arrives.
	 */
	public void disconnect() {
		stopScan();
		if (this.handler != null) {
			this.handler.removeCallbacks(this.heartbeatRunnable);
		}
		if (this.bluetoothAdapter != null && bluetoothGatt != null) {
			bluetoothGatt.disconnect();
		}
	}

	/**
	 * The init packet is built by PenUtils from this context and goes through sendData with the
	 * same address encoding as other commands.
	 */
	public void sendInitPacket() {
		byte[] packet = PenUtils.getInitPacket(this);
        ByteUtils.bytesToString(packet, 0, packet.length);
		sendData(packet);
	}

	/**
	 * Posts only the first beat; the runnable schedules each following beat.
	 */
	public void startHeartbeat() {
		this.handler.postDelayed(this.heartbeatRunnable, 2000L);
	}

	@Override 
	public IBinder onBind(Intent intent) {
		return this.binder;
	}

	@Override 
	public void onCreate() {
		super.onCreate();
		initialize();
	}

	@Override 
	public void onDestroy() {
		super.onDestroy();
		// The receiver is unregistered first, so no command can arrive during the disconnect.
		unregisterReceiver(this.commandReceiver);
		disconnect();
	}

	@Override 
	public boolean onUnbind(Intent intent) {
		// Closing here drops the GATT object without waiting for a disconnect callback, so no
		// didDisconnect is reported for it.
		closeGatt();
		return super.onUnbind(intent);
	}

	/**
	 * Replaces all three packet handlers, so any state they held is lost; this must be called
	 * before packets arrive.
	 */
	public void setblueDelegate(BlueDelegate blueDelegate) {
		this.delegate = blueDelegate;
		this.dataSender = new PenPacketHandler(this, this.dataCallback, this.delegate);
		this.scanManager = new RealtimePacketHandler(this, this.dataCallback, this.delegate);
		this.connectManager = new BatchPacketHandler(this, this.dataCallback, this.delegate);
	}
}
