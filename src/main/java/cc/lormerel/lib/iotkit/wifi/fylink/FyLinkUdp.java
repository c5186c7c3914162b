/*
 * Sends UDP datagrams whose payload length carries the data. send(len) sends the first len bytes
 * of a zero-filled 1500-byte buffer, moves the destination port up by one from 50000, then sleeps
 * 20 ms. reset returns the port to 50000, and close releases the socket.
 */
package cc.lormerel.lib.iotkit.wifi.fylink;

import cc.lormerel.lib.iotkit.util.Logger;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

class FyLinkUdp {
    private static final String TAG = "FyLinkUdp";

    private static final int INTERVAL_SEND = 20;
    private static final int PORT_FIRST = 50000;

    private int mPort = PORT_FIRST;

    private byte[] mBytes = new byte[1500];

    private InetAddress mInetAddress;

    private DatagramSocket mDatagramSocket;

    FyLinkUdp() {
        initSocket();
    }

    private void initSocket() {
        try {
            mInetAddress = InetAddress.getByName("");
            mDatagramSocket = new DatagramSocket();
            mDatagramSocket.setBroadcast(true);
            mDatagramSocket.setReuseAddress(true);
        } catch (SocketException | UnknownHostException e) {
            e.printStackTrace();
        }
    }

    void send(int len) throws InterruptedException {
        try {
            // The post-increment sends to the current port, so the log line below shows the next
            // port.
            DatagramPacket datagramPacket = new DatagramPacket(mBytes, len, mInetAddress, mPort++);
            // The socket is null when initSocket failed; it is retried here with a 500 ms pause.
            if (mDatagramSocket == null) {
                initSocket();
                Thread.sleep(500);
            }
            mDatagramSocket.send(datagramPacket);
            Logger.d("UDP_SEND()," + "send data length：" + len + " ," + "port: " + mPort);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w("UDP_SEND(),send data fail");
        }
        // Sleeps even after a failed send. An interrupt here propagates to PacketRunnable and ends
        // its loop.
        Thread.sleep(INTERVAL_SEND);
    }

    void reset() {
        mPort = PORT_FIRST;
    }

    void close() {
        if (mDatagramSocket != null) {
            mDatagramSocket.close();
        }
    }
}
