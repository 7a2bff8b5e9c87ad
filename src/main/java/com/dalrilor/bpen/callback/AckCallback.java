package com.dalrilor.bpen.callback;

/**
 * Stand-in for the pen SDK's ack callback (the vendor SDK is not published): the packet handlers
 * hand their acks to onAck, which passes them to the sender's onPacket.
 */
public abstract class AckCallback {

    public abstract void onPacket(Object data);

    public void onAck(byte[] ack) {
        onPacket(ack);
    }
}
