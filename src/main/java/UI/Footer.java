package UI;

import ini.DimaxImageProcessingTabIni;
import ini.DixiIni;
import ini.ProsensorIni;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.UIManager;

import res.Resources;

/**
 * Manage footer panel content corresponding to each different page, like buttons and status message.
 */
public class Footer extends JPanel {

	private static final long serialVersionUID = 924183020555729148L;
		
	/* Buttons */
	private JButton m_btnOk = null;
	private JButton m_btnClose = null;	
	/**
	 * Static so enableApplyButton and disableApplyButton can reach it from any page; the most
	 * recently built Footer owns it.
	 */
	private static JButton m_btnApply = null;
	private JButton m_btnBack = null;
	
	/* Current page */
	private BasePage.page m_currentPage = null;
	
	/* Status message */
	private static FooterStatusMsg m_statusMsg = null;

	/**
	 * Constructor: draws a footer on the main page.
	 */
	public Footer() {
		
		setBorder(UIManager.getBorder("ComboBox.border"));
		setBackground( Resources.BACKGROUND_COLOR_FOOTER );
		setBounds(0, 660, 800, 80);
		setLayout(null);
		
		addOkButton();
		addCloseButton();		
		addApplyButton();
		addBackButton();
		
		// Each new Footer replaces the shared status message, so static status calls go to the
		// latest footer.
		m_statusMsg = new FooterStatusMsg(this);		
	}
	
	/**
	 * Display status message (e.g. when the button is clicked). It will stay until viewer is closed or next message is displayed. 
	 * 
	 * @param msg Short message
	 */
	public static void statusMsg(String msg) {
		
		// The status message field is static and set only by the constructor, so calling this
		// before a Footer is built throws a NullPointerException.
		m_statusMsg.changeMsg(msg);
	}
	
	/**
	 * Display status message (e.g. when the button is clicked). It will stay until viewer is closed or next message is displayed. 
	 * 
	 * @param msg Short message
	 * @param detail Second message
	 */
	public static void statusMsg(String msg, String detail) {
		
		m_statusMsg.changeMsg(msg, detail);
	}

	/**
	 * Clear status message.
	 * 
	 * @param msg Empty string
	 */
	public static void clearStatusMsg(String msg) {

		// The parameter is shown as given, so passing an empty string is what clears the message.
		m_statusMsg.changeMsg(msg);
	}	
	
	/**
	 * Add "OK" footer button. Button will save the changed settings and close the settings program when clicked.
	 */
	void addOkButton() {
		
		m_btnOk = new JButton("OK");
		m_btnOk.setBounds(695, 20, 80, 23);
		m_btnOk.setToolTipText("Save and exit program");
		m_btnOk.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						
						// check what should be updated before closing by current page
						if (null != m_currentPage) {
							switch(m_currentPage) {
							case DEVICE_SELECTION:
								// Exits at once, so the log settings block below is not reached
								// from this page.
								System.exit(0);
								break;
							case PROSENSOR:
								if(ProsensorPage.isDirty()) {
									
									ProsensorPage.updateConfigPath();
									ProsensorPage.updateIpAddress();
									ProsensorPage.updateBlack();
									ProsensorPage.updateWhite();
									ProsensorPage.updateGamma();
									ProsensorIni.saveAllIniValues();
									ProsensorPage.cleanDirty();
								}
								break;
							case DIXI:
								if (DixiPage.isDirty()) {
									DixiPage.updateConfigPath();
									DixiPage.updateIpAddress();
									DixiPage.updateWhiteDixi1();
									DixiPage.updateBlackDixi1();
									DixiPage.updateMidDixi1();
									DixiPage.updateWhiteDixi23();
									DixiPage.updateBlackDixi23();
									DixiPage.updateMidDixi23();
									DixiIni.saveAllIniValues();
									DixiPage.cleanDirty();
								}
								break;
							case PROMAX:
								// One shared dirty check saves both the page settings and the
								// image processing tab together, unlike Apply, which checks each
								// separately.
								if (PromaxPage.isDirty() || DimaxImageProcessingTab.isDirty()) {
									PromaxPage.updateConfigPath();
									PromaxPage.updateIpAddress();
									PromaxPage.updateRecoIpSettings();
									PromaxPage.updateColorGUIPreviewGammaValue();
									PromaxPage.updateSliceSpaceMode();
									PromaxPage.updateSliceSpaceBgColorValue();
									PromaxPage.updateSliceSpacemm();
									PromaxPage.updateSliceSpaceLineColor();
									// The tab values must be copied into the ini state before
									// saveAllIniValues runs, or the old values get written.
									updateDimaxImageProcessingTab();
									DimaxImageProcessingTabIni.saveMiscTabIniValues();
									DimaxImageProcessingTabIni.saveAllIniValues();
									PromaxPage.cleanDirty();
									DimaxImageProcessingTab.cleanDirty();
								}
								break;
							case PROONE:
								if (ProonePage.isDirty() || DimaxImageProcessingTab.isDirty()) {
									ProonePage.updateConfigPath();
									ProonePage.updateIpAddress();
									updateDimaxImageProcessingTab();
									DimaxImageProcessingTabIni.saveAllIniValues();
									ProonePage.cleanDirty();
									DimaxImageProcessingTab.cleanDirty();
								}
								break;
							case PROLINE:
								if (ProlinePage.isDirty() || DimaxImageProcessingTab.isDirty()) {
									ProlinePage.updateConfigPath();
									ProlinePage.updateIpAddress();
									updateDimaxImageProcessingTab();
									DimaxImageProcessingTabIni.saveAllIniValues();
									ProlinePage.cleanDirty();
									DimaxImageProcessingTab.cleanDirty();
								}
								break;
							default:
								break;
							}
						}
						
						// log information
						if (LogPanel.isDirty()) {
							LogPanel.saveAllIniValues();
							LogPanel.cleanDirty();
						}
						// Reached for every page except device selection, saved or not, so OK
						// always ends the program.
						System.exit(0);
					}					
				});
	}
	
	/**
	 * Add "Apply" footer button. Button will save the changed settings without closing the settings program when clicked.
	 */
	void addApplyButton() {
		
		m_btnApply = new JButton("Apply");		
		m_btnApply.setToolTipText("Saves made changes, don't exit program");
		m_btnApply.setBounds(608, 20, 80, 23);
		m_btnApply.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						
						// The log settings are saved only when a page is set; with no page,
						// nothing is saved but the button is still disabled.
						if (null != m_currentPage) {
							switch(m_currentPage) {
							case DEVICE_SELECTION:
								break;
							case PROSENSOR:
								if (ProsensorPage.isDirty()) {
									ProsensorPage.updateConfigPath();
									ProsensorPage.updateBlack();
									ProsensorPage.updateWhite();
									ProsensorPage.updateGamma();
									ProsensorPage.updateIpAddress();
									ProsensorIni.saveAllIniValues();
									ProsensorPage.cleanDirty();
								}
								break;
							case DIXI:
								if (DixiPage.isDirty()) {
									DixiPage.updateConfigPath();
									DixiPage.updateWhiteDixi1();
									DixiPage.updateBlackDixi1();
									DixiPage.updateMidDixi1();
									DixiPage.updateWhiteDixi23();
									DixiPage.updateBlackDixi23();
									DixiPage.updateMidDixi23();
									DixiPage.updateIpAddress();
									DixiIni.saveAllIniValues();
									DixiPage.cleanDirty();
								}
								break;
							case PROMAX:
								if (PromaxPage.isDirty()) {
									PromaxPage.updateConfigPath();
									PromaxPage.updateIpAddress();
									PromaxPage.updateRecoIpSettings();
									PromaxPage.updateColorGUIPreviewGammaValue();
									PromaxPage.updateSliceSpaceMode();
									PromaxPage.updateSliceSpaceBgColorValue();
									PromaxPage.updateSliceSpacemm();
									PromaxPage.updateSliceSpaceLineColor();
									// Only the misc tab values are saved here; the full tab save
									// runs only when the tab itself is dirty.
									DimaxImageProcessingTabIni.saveMiscTabIniValues();
									PromaxPage.cleanDirty();
								}
								if (DimaxImageProcessingTab.isDirty()) {
									updateDimaxImageProcessingTab();
									DimaxImageProcessingTabIni.saveAllIniValues();
									DimaxImageProcessingTab.cleanDirty();
								}
								break;
							case PROONE:
								if (ProonePage.isDirty()) {
									ProonePage.updateConfigPath();
									ProonePage.updateIpAddress();
									ProonePage.cleanDirty();
								}
								if (DimaxImageProcessingTab.isDirty()) {
									updateDimaxImageProcessingTab();
									DimaxImageProcessingTabIni.saveAllIniValues();
									DimaxImageProcessingTab.cleanDirty();
								}
								
								break;
							case PROLINE:
								if (ProlinePage.isDirty()) {
									ProlinePage.updateConfigPath();
									ProlinePage.updateIpAddress();
									ProlinePage.cleanDirty();
								}
								if (DimaxImageProcessingTab.isDirty()) {
									updateDimaxImageProcessingTab();
									DimaxImageProcessingTabIni.saveAllIniValues();
									DimaxImageProcessingTab.cleanDirty();
								}
								break;
							default:
								break;
							}
							
							// log information
							if (LogPanel.isDirty()) {
								LogPanel.saveAllIniValues();
								LogPanel.cleanDirty();
							}
						}
						
						// Dirty will be cleared from panel, disable apply button
						m_btnApply.setEnabled(false);
					}
				});		
	}
	
	/**
	 * Add "Close" footer button. Program will close when pressed.
	 */
	void addCloseButton() {
		
		m_btnClose = new JButton("Close");
		m_btnClose.setToolTipText("Exit program");
		m_btnClose.addActionListener(
				new ActionListener() {					
					public void actionPerformed(ActionEvent e) {
						System.exit(0);				
					}
				});
		
		// Same bounds as OK; updateFooter shows only one of the two at a time, so they never
		// overlap.
		m_btnClose.setBounds(695, 20, 80, 23);
	}
	
	/**
	 * Add "Back" footer button. Changes will not be saved. Settings program opens the device selection page.
	 */
	void addBackButton() {
				
		m_btnBack = new JButton("Back");
		m_btnBack.setToolTipText("Cancel made changes and returns to front page");
		m_btnBack.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {

						// Changes are not saved here; the dirty flags stay as they are until a
						// save or a page reload.
						if (null != m_currentPage) {
							BasePage.switchPageToDeviceSelection();
						}
					}	
				});	
		
		m_btnBack.setBounds(10, 20, 80, 23);	
	}
	
	/**
	 * Change footer content according to displayed tab and update UI. Removes unwanted buttons and other content.
	 */
	public void updateFooter(BasePage.page newPage) {
		
		// store latest/current page
		m_currentPage = newPage;
		
		// remove all except close button from main page
		if (newPage == BasePage.page.DEVICE_SELECTION) {
			// Removing a component that is not on the panel does nothing, so repeated switches are
			// harmless.
			remove(m_btnOk);
			remove(m_btnApply);
			remove(m_btnBack);
			add(m_btnClose);
		}		
		// else pages draw OK, Back and Apply buttons
		else {
			remove(m_btnClose);
			add(m_btnOk);
			add(m_btnBack);
			add(m_btnApply);
			// Apply starts disabled on each page and is turned on only through enableApplyButton.
			m_btnApply.setEnabled(false);
			
			// clear status message
			statusMsg("");
		}
		
		// update ui
		updateUI();
	}
	
	/**
	 * Enable "Apply" button.
	 */
	public static void enableApplyButton() {
		m_btnApply.setEnabled(true);
	}
	
	/**
	 * Disable "Apply" button.
	 */
	public static void disableApplyButton() {
		m_btnApply.setEnabled(false);
	}

	/**
	 * These values has to be updated always together since they are connected together.
	 */
	private void updateDimaxImageProcessingTab() {
		DimaxImageProcessingTab.updateWhite_D2P();
		DimaxImageProcessingTab.updateBlack_D2P();
		DimaxImageProcessingTab.updateMid_D2P();
		
		DimaxImageProcessingTab.updateWhite_D2B();
		DimaxImageProcessingTab.updateBlack_D2B();
		DimaxImageProcessingTab.updateMid_D2B();
		
		DimaxImageProcessingTab.updateWhite_D2T();
		DimaxImageProcessingTab.updateBlack_D2T();
		DimaxImageProcessingTab.updateMid_D2T();
		DimaxImageProcessingTab.updateSoftTissueScalePC();
		
		DimaxImageProcessingTab.updateWhite_PC();
		DimaxImageProcessingTab.updateBlack_PC();
		DimaxImageProcessingTab.updateMid_PC();
		DimaxImageProcessingTab.updateSoftTissueScale();
		
		DimaxImageProcessingTab.updateWhite_D2C();
		DimaxImageProcessingTab.updateBlack_D2C();
		DimaxImageProcessingTab.updateMid_D2C();
		
		DimaxImageProcessingTab.updateWhite_D();
		DimaxImageProcessingTab.updateBlack_D();
		DimaxImageProcessingTab.updateMid_D();
	}

}
