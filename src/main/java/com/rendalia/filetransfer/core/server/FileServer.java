/*
 * Holds the listening server's state: the ServerSocket, the MessageTunnel session and its
 * listener. start hands this object to a new AcceptThread. getLocalPort returns 0 until the socket
 * is bound and open, and BroadcastThread uses that to hold back announcements.
 */
package com.rendalia.filetransfer.core.server;

import com.rendalia.filetransfer.core.common.MessageListener;
import com.rendalia.filetransfer.core.common.MessageTunnel;

import java.io.IOException;
import java.net.ServerSocket;

public class FileServer {
	MessageListener callback;
	boolean running = true;
	/**
	 * Returns the fixed number 13913, which is separate from getLocalPort; getLocalPort reads the
	 * socket actually bound.
	 */
	final int getPort() {
		return 13913;
	}

	public void start() {
		new AcceptThread(this).start();
	}


	public void markStopped() {
		stopped = true;
	}

	/**
	 * Closes the listening socket, then shuts down any current session. Each step is skipped when
	 * its object is null.
	 */
	public void closeServer() {
		try {
			if (serverSocket != null)
				serverSocket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (sessionHandler != null) {
			sessionHandler.shutdown();
		}
	}

	ServerSocket serverSocket;

	private boolean isOpen() {
		return serverSocket != null && serverSocket.isBound() && !serverSocket.isClosed();
	}

	public int getLocalPort() {
		if (!isOpen()) {
			return 0;
		}
		return serverSocket.getLocalPort();
	}

	MessageTunnel sessionHandler;

	/**
	 * Stores the listener for later use and also hands it to a session that already exists.
	 */
	public void setCallback(MessageListener callback) {
		this.callback = callback;
		if (sessionHandler != null) {
			sessionHandler.setListener(callback);
		}
	}

	boolean stopped = false;
}
