package UI;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import res.Resources;

/**
 * The top part of the screen where page related image (like title of the page) is located.
 */
public class Header extends JPanel {

	private static final long serialVersionUID = 1813532727044679351L;
	
	/* Page title */
	private JLabel m_pageTitle = null;
	
	/**
	 * Constructor: draws header to the main page. All headers start from the same logo, followed by page specific description image.
	 */
	public Header() {
			
		// Null layout means every child needs explicit bounds, or it will not be shown.
		setBorder(UIManager.getBorder("ComboBox.border"));
		setBackground( Resources.BACKGROUND_COLOR_HEADER );
		setBounds(0, 0, 800, 120);
		setLayout(null);
		
		// every page has header icon
		JLabel headerImage = new JLabel("header image");
		// getResource returns null if the image is missing from the classpath, and the ImageIcon
		// constructor then throws.
		headerImage.setIcon(new ImageIcon(BasePage.class.getResource("/res/icon_didapi.png")));
		headerImage.setBounds(0, 0, 190, 70);
		add(headerImage);
		
		// Created lazily by the first device page, so updateDeviceSelection must allow for null.
		m_pageTitle = null;
	}	
	
	/**
	 * Update header to display correct setting device related header image (like title of the page) according to currently selected tab.
	 * 
	 * @param newPage	page to display
	 */
	public void updateHeader(BasePage.page newPage) {
		
		// A null page throws a NullPointerException here. The default branch leaves the current
		// title unchanged.
		switch(newPage) {		
		case DEVICE_SELECTION:
			updateDeviceSelection();
			break;		
		case PROSENSOR:
			updateProsensor();
			break;
		case DIXI:
			updateDixi();
			break;
		case PROMAX:
			updatePromax();
			break;
		case PROONE:
			updateProone();
			break;
		case PROLINE:
			updateProline();
			break;
		case LOG:
			updateLog();
			break;
		default:
			break;
		}
		
		updateUI();
	}
	
	/**
	 * Draw device selection page header.
	 */
	private void updateDeviceSelection() {
		
		if (null != m_pageTitle) {
			// The label is only detached, not cleared, so the next device page adds the same
			// instance again with a new icon.
			remove(m_pageTitle);
		}		
	}

	/**
	 * Draw Prosensor page header.
	 */
	private void updateProsensor() {
			
		// first time called, object does not exist yet
		if (null == m_pageTitle ) {
			// One label is reused for all pages; add() on a component already in this panel moves
			// it, so no duplicate appears.
			m_pageTitle = new JLabel(); 
		}
		
		m_pageTitle.setIcon(new ImageIcon(BasePage.class.getResource("/res/prosensor_settings.png")));
		m_pageTitle.setBounds(12, 75, 190, 62);
		add(m_pageTitle);
	}
	
	/**
	 * Draw Dixi page header.
	 */
	private void updateDixi() {
			
		// first time called, object does not exist yet
		if (null == m_pageTitle ) {
			m_pageTitle = new JLabel(); 
		}
		
		m_pageTitle.setIcon(new ImageIcon(BasePage.class.getResource("/res/dixi_settings.png")));
		m_pageTitle.setBounds(12, 75, 190, 62);
		add(m_pageTitle);		
	}

	/**
	 * Draw Promax page header.
	 */
	private void updatePromax() {

		// first time called, object does not exist yet
		if (null == m_pageTitle ) {
			m_pageTitle = new JLabel(); 
		}

		m_pageTitle.setIcon(new ImageIcon(BasePage.class.getResource("/res/promax_settings.png")));
		m_pageTitle.setBounds(12, 75, 190, 62);
		add(m_pageTitle);

	}
	
	/**
	 * Draw Proone page header.
	 */
	private void updateProone() {

		// first time called, object does not exist yet
		if (null == m_pageTitle ) {
			m_pageTitle = new JLabel(); 
		}

		m_pageTitle.setIcon(new ImageIcon(BasePage.class.getResource("/res/proone_settings.png")));
		m_pageTitle.setBounds(12, 75, 190, 62);
		add(m_pageTitle);				
	}
	
	/**
	 * Draw Proline page header.
	 */
	private void updateProline() {

		// first time called, object does not exist yet
		if (null == m_pageTitle ) {
			m_pageTitle = new JLabel(); 
		}

		m_pageTitle.setIcon(new ImageIcon(BasePage.class.getResource("/res/proline_settings.png")));
		m_pageTitle.setBounds(12, 75, 190, 62);
		add(m_pageTitle);				
	}
	
	/**
	 * Draw Log page header.
	 */
	private void updateLog() {

		// first time called, object does not exist yet
		if (null == m_pageTitle ) {
			m_pageTitle = new JLabel(); 
		}

		m_pageTitle.setIcon(new ImageIcon(BasePage.class.getResource("/res/log_settings.png")));
		// The Log title sits one pixel further right than the others; every other page uses x 12.
		m_pageTitle.setBounds(13, 75, 190, 62);
		add(m_pageTitle);				
	}
}
