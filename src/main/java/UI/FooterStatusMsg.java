package UI;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One or two status lines shown in the footer, between the Back and Apply buttons.
 */
public class FooterStatusMsg {

	private JLabel m_msg = null;
	private JLabel m_detail = null;

	/**
	 * Constructor: adds the two empty status lines to the footer.
	 *
	 * @param footer panel where the lines are shown
	 */
	public FooterStatusMsg(JPanel footer) {
		m_msg = new JLabel("");
		m_msg.setBounds(100, 14, 500, 18);
		footer.add(m_msg);

		m_detail = new JLabel("");
		m_detail.setBounds(100, 34, 500, 18);
		footer.add(m_detail);
	}

	/**
	 * Shows a single status line.
	 *
	 * @param msg message, an empty string clears the status
	 */
	public void changeMsg(String msg) {
		// The empty detail clears any second line left over from an earlier two-line message.
		changeMsg(msg, "");
	}

	/**
	 * Shows two status lines.
	 *
	 * @param msg first line
	 * @param detail second line
	 */
	public void changeMsg(String msg, String detail) {
		m_msg.setText(msg);
		m_detail.setText(detail);
	}
}
