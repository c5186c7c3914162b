/*
 * Repeats the frame until the thread is interrupted. Each round opens with three 1248-byte
 * datagrams. Each frame byte is then sent as a datagram of length 128 × symbol + byte, with symbol
 * cycling from 2 to 9. After every eighth byte, two datagrams of length 992 + count follow. Each
 * round ends by resetting the port.
 */
package cc.lormerel.lib.iotkit.wifi.fylink;

import cc.lormerel.lib.iotkit.util.Logger;

import java.util.Arrays;

public class PacketRunnable implements Runnable {
    private static final String TAG = "PacketRunnable";
    private FyLinkUdp mFyLinkUdp;

    private byte[] mPacket;

    PacketRunnable(FyLinkUdp udp, byte[] packet) {
        this.mFyLinkUdp = udp;
        this.mPacket = packet;
    }

    @Override
    public void run() {
        Logger.d(Arrays.toString(mPacket));
        try {
            while (!Thread.currentThread().isInterrupted()) {
                mFyLinkUdp.send(1248);
                mFyLinkUdp.send(1248);
                mFyLinkUdp.send(1248);

                int seq;
                int symbol = 2;
                int count = 0;
                for (int i = 0; i < mPacket.length; i++) {
                    // For example, a first byte of 22 is sent with symbol 2 as length 278.
                    seq = 128 * symbol + (0xFF & mPacket[i]);
                    mFyLinkUdp.send(seq);

                    // After the byte at index 7, length 993 is sent twice; after index 15, length
                    // 994.
                    if (i % 8 == 7) {
                        count++;

                        seq = 992 + count;
                        mFyLinkUdp.send(seq);
                        mFyLinkUdp.send(seq);
                    }

                    symbol++;
                    if (symbol == 10) {
                        symbol = 2;
                    }
                }
                // Resets the port so each round starts again at 50000.
                mFyLinkUdp.reset();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // The socket is closed whether the loop ends by interrupt or by another error.
            mFyLinkUdp.close();
        }
    }
}
