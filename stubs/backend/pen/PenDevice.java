/*
 * Stands in for the smart pen, the BLE device the pen SDK (com.dalrilor.bpen) talks to, which is
 * not part of this project. Through Robolectric's Bluetooth shadows it advertises the Nordic UART
 * service under its name, accepts the GATT connection (service 6e400001: TX 6e400003 notifies
 * through its 0x2902 descriptor, RX 6e400002 takes the app's writes) and a reconnect after a drop,
 * answers the app's handshake with its firmware version and battery level, and notifies the
 * packets the SDK's handlers decode,
 * built from the points a test writes: real-time [00 01, records, counter] and offline batches
 * [02 flag, records]. Every packet travels XOR-ed with the pen's address (ByteUtils.encodePacket).
 * A record is 5 bytes: x and y (uint16 little-endian, 0.1 mm) or a 32-bit value, then its code
 * (Constants: 1 page id high bits, 2-9 paper type with the page id's low bits, 10 Unix seconds,
 * 11 lift, 12-255 ink). The phone's adapter must be on before the pen is.
 */
package pen;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.dalrilor.bpen.common.ByteUtils;
import com.dalrilor.bpen.common.Constants;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class PenDevice {
    /** The force code of the pen's ink points. */
    private static final int INK = 100;

    public final String mac;
    private final String firmware = "1.0.0";
    private final int battery = 80;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic tx;
    private int counter;

    /** Switches the pen on: it advertises under [name]. */
    public PenDevice(String mac, String name) {
        this.mac = mac;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onConnect);
        ByteBuffer ad = ByteBuffer.allocate(23 + name.length()).order(ByteOrder.LITTLE_ENDIAN);
        ad.put(new byte[] {2, 1, 6, 17, 7}).putLong(Constants.RX_SERVICE_UUID.getLeastSignificantBits())
                .putLong(Constants.RX_SERVICE_UUID.getMostSignificantBits());
        ad.put((byte) (name.length() + 1)).put((byte) 9).put(name.getBytes(StandardCharsets.US_ASCII));
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, ScanRecord.parseFromBytes(ad.array()), -50, System.nanoTime()));
    }

    /** The app opened a GATT to the pen: the pen offers its service and accepts the link. */
    private void onConnect(BluetoothGatt gatt) {
        this.gatt = gatt;
        BluetoothGattService service = new BluetoothGattService(Constants.RX_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        tx = new BluetoothGattCharacteristic(Constants.TX_CHAR_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        tx.addDescriptor(new BluetoothGattDescriptor(Constants.CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(tx);
        service.addCharacteristic(new BluetoothGattCharacteristic(Constants.RX_CHAR_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, 0));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(tx);
        // The link comes up once the app holds the GATT it asked for.
        new Handler(Looper.getMainLooper()).post(() -> {
            shadowOf(gatt).notifyConnection(mac);
            answerHello();
        });
    }

    /** Answers the app's handshake, when its last packet is one, with the firmware version and battery. */
    private void answerHello() {
        byte[] hello = lastCommand();
        if (hello != null && hello[0] == 0 && hello[1] == 2) {
            notify(0, 5, firmware.getBytes(StandardCharsets.US_ASCII));
            notify(0, 3, new byte[] {(byte) battery});
        }
    }

    /** The last packet the app wrote to the pen, decoded; null before any. */
    public byte[] lastCommand() {
        byte[] written = gatt == null ? null : shadowOf(gatt).getLatestWrittenBytes();
        return written == null || written.length == 0 ? null : ByteUtils.decodePacket(mac, written);
    }

    /**
     * The link breaks with a GATT [status] (8 out of range; 143 the stack asks for a reconnect). The
     * pen is still in range: a reconnect on the same GATT (the shadow's connect() brings the link and
     * services up at once) ends in a new handshake, which the pen answers.
     */
    public void drop(int status) {
        if (gatt == null) return;
        byte[] written = shadowOf(gatt).getLatestWrittenBytes();
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, status, BluetoothGatt.STATE_DISCONNECTED);
        if (shadowOf(gatt).getLatestWrittenBytes() != written) {
            new Handler(Looper.getMainLooper()).post(this::answerHello);
        }
    }

    /** Notifies [type, code, value...], once the app has enabled notifications on TX. */
    public void notify(int type, int code, byte[] value) {
        byte[] cccd = tx == null ? null : tx.getDescriptor(Constants.CCCD).getValue();
        if (!Arrays.equals(cccd, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) return;
        ByteBuffer packet = ByteBuffer.allocate(2 + value.length).put((byte) type).put((byte) code).put(value);
        tx.setValue(ByteUtils.encodePacket(mac, packet.array()));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, tx);
    }

    /** Writes one stroke through [xy] (x0, y0, x1, y1, ... in mm) on a page while connected. */
    public void write(long pageId, int paperType, float... xy) {
        byte[] records = stroke(pageId, paperType, xy);
        // Three records to a 20-byte notification, with a running counter at the end.
        for (int i = 0; i < records.length; i += 15) {
            byte[] chunk = Arrays.copyOfRange(records, i, Math.min(records.length, i + 15));
            notify(0, 1, ByteBuffer.allocate(chunk.length + 1).put(chunk).put((byte) (counter += chunk.length / 5)).array());
        }
    }

    /**
     * Sends one stroke written at [unixSeconds] while away from the phone, as the stored batch: the
     * time first, then packets whose flag 0 marks the one that starts the stroke.
     */
    public void writeOffline(long pageId, int paperType, long unixSeconds, float... xy) {
        ByteArrayOutputStream time = new ByteArrayOutputStream();
        record(time, (int) unixSeconds, Constants.FUNC_TIME);
        notify(2, 1, time.toByteArray());
        byte[] records = stroke(pageId, paperType, xy);
        for (int i = 0; i < records.length; i += 15) {
            notify(2, i == 0 ? 0 : 1, Arrays.copyOfRange(records, i, Math.min(records.length, i + 15)));
        }
    }

    private static byte[] stroke(long pageId, int paperType, float[] xy) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        record(out, (int) (pageId >>> 32), Constants.FUNC_PAGE_NUM_HIGH_32BITS);
        record(out, (int) pageId, Constants.FUNC_PAPER_TYPE_MIN + paperType);
        for (int i = 0; i < xy.length; i += 2) {
            int code = i + 2 < xy.length ? INK : Constants.FUNC_RESERVE_START;
            int x = Math.round(xy[i] * 10), y = Math.round(xy[i + 1] * 10);
            record(out, x | y << 16, code);
        }
        return out.toByteArray();
    }

    private static void record(ByteArrayOutputStream out, int value, int code) {
        byte[] r = ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN).putInt(value).put((byte) code).array();
        out.write(r, 0, 5);
    }
}
