/*
 * Rx action that shuts down the SocketClient's web socket. Both modes run the same steps, and any
 * other mode throws NullPointerException. The field is cleared after closing, so the client never
 * keeps a closed socket, and the null check makes a second run do nothing.
 */
package unnamed;

import app.panic.SocketClient;

import okhttp3.WebSocket;

public final class WebSocketCloseAction implements io.reactivex.functions.Action {
	
	@Override
	public void run() {
		if (mode != 0) {
			if (mode != 1) {throw null;}
			
			final WebSocket webSocket = ((SocketClient)owner).webSocket;
			if (webSocket != null) {
				// 1000 is the standard WebSocket normal-closure status; the text is the close
				// reason sent to the other side.
				webSocket.close(1000, "WS observable disposing");
			}
			((SocketClient)owner).webSocket = null;
			
			return;
		}
		{
			
			final WebSocket webSocket = ((SocketClient)owner).webSocket;
			if (webSocket != null) {
				webSocket.close(1000, "WS observable disposing");
			}
			((SocketClient)owner).webSocket = null;
		}
	}
	
	public WebSocketCloseAction(final int mode, final Object owner) {
		this.mode = mode;
		this.owner = owner;
	}
	
	public final int mode;
	public final Object owner;
}
