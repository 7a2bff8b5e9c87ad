package com.dalrilor.bpen.common;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the pen SDK's byte helpers (the vendor SDK is not published). Numbers on the wire
 * are little-endian.
 */
public class ByteUtils {

    /**
     * Packets travel XOR-ed with the pen's six address bytes in turn, so only the paired pen and
     * phone read them. The same operation encodes and decodes.
     */
    public static byte[] encodePacket(String address, byte[] data) {
        byte[] key = CommonUtils.hexStringToBytes(address.replaceAll(":", ""));
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }

    public static byte[] decodePacket(String address, byte[] data) {
        return encodePacket(address, data);
    }

    public static String bytesToString(byte[] data, int offset, int length) {
        return new String(data, offset, length, StandardCharsets.UTF_8);
    }

    public static int unsignedByte(byte b) {
        return b & 0xFF;
    }

    public static int toUnsigned(byte b) {
        return b & 0xFF;
    }

    public static long byteToLong(byte b) {
        return b & 0xFF;
    }

    /**
     * Unsynced data report [0, 6, percent]: the share of written data still in the pen, 0-100.
     */
    public static float parsePercentage(byte[] data) {
        return unsignedByte(data[2]);
    }

    public static int bytesToInt(byte[] data, int offset, int length) {
        int value = 0;
        for (int i = length - 1; i >= 0; i--) {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }

    /**
     * Signed: the accelerometer axes are two's complement.
     */
    public static short bytesToShort(byte[] data, int offset, int length) {
        return (short) bytesToInt(data, offset, length);
    }

    /**
     * The low 32 bits, little-endian: an ack carries a 32-bit mask of received chunks.
     */
    public static byte[] toBytes(long value) {
        byte[] out = new byte[4];
        for (int i = 0; i < 4; i++) {
            out[i] = (byte) (value >> (8 * i));
        }
        return out;
    }

    public static void copyBytes(byte[] dst, byte[] src, int offset) {
        System.arraycopy(src, 0, dst, offset, src.length);
    }

    public static String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
