/*
 * Places a "Ping IP" button on a caller's layered pane and, on each click, runs the system ping
 * command once against the stored address. The button placed on the pane is a separate JButton
 * held in a field, not this object, so callers enable it and change the target through
 * enablePingButton and setNewIp. The button starts disabled. Ping output is echoed to standard
 * output and scanned for two lines, which become the two footer messages.
 */
package res;

import UI.Footer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.swing.JButton;
import javax.swing.JLayeredPane;

public class PingButton extends JButton {
	static final long serialVersionUID = 6897454166593343001L;
	
	/**
	 * The component that is actually shown and clicked; the constructor never adds this subclass
	 * instance itself to the pane.
	 */
	JButton m_pingButton = null;
	String m_ipToPing = "";
	
	public PingButton(int x, int y, JLayeredPane destPane, String ip) {
		m_ipToPing = ip;
		m_pingButton = new JButton("Ping IP");
		// The caller sets the position, and the size is fixed at 89 by 23 pixels.
		m_pingButton.setBounds(x, y, 89, 23);
		m_pingButton.setToolTipText("Sends Ping to device's IP address");
		m_pingButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ping();
			}
		});
		m_pingButton.setEnabled(false);
		destPane.add(m_pingButton);
	}
	
	public void enablePingButton(boolean enable) {
		m_pingButton.setEnabled(enable);
	}
	
	public void setNewIp(String ip) {
		m_ipToPing = ip;
	}
	
	private void ping() {
		try{
			String[] cmd;
			String footerMsg1 = "";
			String footerMsg2 = "";
			if (!m_ipToPing.isEmpty()){
				// the address is passed as a single argument so it cannot add options
				if (System.getProperty("os.name").startsWith("Windows")){
					// Windows ping uses -n for the count and other systems use -c; both send a
					// single request.
					cmd = new String[] { "ping", "-n", "1", m_ipToPing };
				} else {
					cmd = new String[] { "ping", "-c", "1", m_ipToPing };
				}
				Process myProcess = Runtime.getRuntime().exec(cmd);
				BufferedReader in = new BufferedReader(new InputStreamReader(myProcess.getInputStream()));
				String line;
				// Reading stops at the first result line or at end of output.
				while((line=in.readLine()) != null){
					System.out.println(line);
					if (System.getProperty("os.name").startsWith("Windows")){
						if (line.startsWith("Pinging")) footerMsg1 = line;  // from MS-Windows
						// On Windows, the first line starting with "Re" or "PING" is taken as the
						// result and ends the loop.
						if (line.startsWith("Re") || line.startsWith("PING")) {
							footerMsg2 = line;
							break;
						}
					} else {
						if (line.startsWith("PING")) footerMsg1 = line;
						// On other systems, the result is the summary line beginning with a count
						// of 1, for example "1 packets transmitted, 1 received".
						if (line.startsWith("1 ")) {  // from Linux
							footerMsg2 = line;
							break;
						}
					}
				}
				in.close();
				// Destroying the process also ends it when the loop broke before all output was
				// read.
				myProcess.destroy();
				
				// Both empty means no recognised line came back, e.g. an unresolvable host. A ping
				// that cannot start gives the same message from the catch below.
				if (footerMsg1.isEmpty() && footerMsg2.isEmpty()){
					Footer.statusMsg("Ping failed.", "Check IP: " + m_ipToPing);
				} else {
					// If only one of the two lines was found, the other footer message is just ">
					// ".
					Footer.statusMsg(
							"> " + footerMsg1,
							"> " + footerMsg2
					);
				}
			} else {
				System.out.println("ERROR empty IP");
			}
		}catch(Exception e){
			System.out.println("ERROR Ping throws: " + e.getMessage());
			Footer.statusMsg("Ping failed.", "Check IP: " + m_ipToPing);
		}
	}
}//end class
