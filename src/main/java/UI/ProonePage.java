/*
 * Builds the ProOne settings page as a tab set (Summary, image processing, Network settings, Log)
 * and keeps this computer's IP address and port in an Ethernet config file in sync with the
 * Network tab's fields. The widgets, the pending config folder and the dirty flag are static, so
 * the page's static methods act on the widgets of the most recently built page. Edits in the IP,
 * port and path fields set m_isDirty and enable the footer Apply button. updateIpAddress then
 * writes one line for this computer to the file. updateConfigPath saves a newly chosen folder. The
 * Activate IP button sets m_activateIpPushed and calls updateIpAddress, which makes this device's
 * IP the active one.
 */
package UI;

import ini.IniHandler;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import res.PingButton;
import res.Resources;
import res.Utils;

public class ProonePage extends JPanel {

	private static final long serialVersionUID = 5839028464357142312L;

	IniHandler m_iniHandler = null;

	/**
	 * Shared by every page instance: set by any edit in the IP, port or path fields, and cleared
	 * only by cleanDirty, by a successful activation with no pending folder, or when a page is
	 * built.
	 */
	private static boolean m_isDirty = false;
	/**
	 * Folder typed or browsed in the path field but not yet saved; null means the saved folder is
	 * used when the config file path is resolved.
	 */
	private static String m_newConfigPath = null;
	private static JFormattedTextField m_pathEthConfig = null;

	private static JFormattedTextField m_ipAddress = null;
	private static JFormattedTextField m_ipPort = null;
	private static JButton m_activateBtn = null;
	/**
	 * Set only by the Activate IP listener just before it calls updateIpAddress. It forces a write
	 * even when nothing changed and keeps the written line from being commented out.
	 */
	private static boolean m_activateIpPushed = false;
	private static JPanel m_summaryTab = null;
	static PingButton m_ping = null;

	public static final String ethConfigFile = "ProoneEthernetConfig.txt";


	public ProonePage(IniHandler iniHandler) {
		// a reopened page starts from the saved values
		m_isDirty = false;
		m_newConfigPath = null;
		m_activateIpPushed = false;
		if(m_iniHandler == null) {
			m_iniHandler = iniHandler;
		}
		
		setBounds(0, 120, 800, 540);
		setLayout(null);
		
		JTabbedPane prooneTabbedPane = new JTabbedPane(JTabbedPane.TOP);
		prooneTabbedPane.setFocusable(false);
		prooneTabbedPane.setBounds(0, 0, 800, 540);
		
		// Summary is added first, so index 0 is the Summary tab. Its system and library panels are
		// rebuilt each time it is selected, to show current values.
		prooneTabbedPane.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e){
				 if(prooneTabbedPane.getSelectedIndex() == 0 && m_summaryTab != null) {
					 Utils.createSystemPanel(m_summaryTab);
					 Utils.createDidapiPanel(m_summaryTab);
				 }
			}
		});
		
		setBackground(Resources.BACKGROUND_COLOR_HEADER);
		add(prooneTabbedPane);
		
		// The order matters: the Network tab builds the IP and port fields before the ping and
		// Activate buttons that their listeners update.
		createSummaryTab(prooneTabbedPane);
		DimaxImageProcessingTab.createImagepTab(iniHandler, prooneTabbedPane);
		createNetworkTab(prooneTabbedPane);
		JPanel logTab = new LogPanel(iniHandler);
		prooneTabbedPane.addTab("Log", null, logTab, null);
		logTab.setLayout(null);
		logTab.setBackground(Color.WHITE);
	}

	public static void updateIpAddress() {
		// The flag selects between the full file path (true) and its folder (false). The folder is
		// needed when the file has to be created.
		String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROONE, true);
		String folderPath = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROONE, false);
		File configFile = null;
		
		if(path != null) {
			configFile = new File(path);
			// On an invalid path the default folder is saved and shown instead. Its setText fires
			// the path field's document listener, which marks the page dirty and records that
			// folder as m_newConfigPath.
			if(!Utils.isPathValid(configFile)) {
				System.out.println("ERROR: path is NOT valid"); 
				
				folderPath = BasePage.getConfigFilesDefault();
				BasePage.saveConfigFilesPath(folderPath);
				m_pathEthConfig.setText(folderPath);
				
				path = Utils.addFilenameToEndOfPath(folderPath, ethConfigFile);
				configFile = new File(path);
			}
			
			try {
				//check if file exists
				if(!configFile.exists()) {
					Utils.createEmptyEthConfigFile(configFile, folderPath);
				}

				String oldIp = Utils.readIpFromPath(path);
				String oldPort = Utils.readIpPortFromPath(path);
				String ipFromUi = m_ipAddress.getText();
				String portFromUi = m_ipPort.getText();

				if(!(oldIp.equals(ipFromUi) && oldPort.equals(portFromUi)) || m_activateIpPushed) { 
					//IP address change done or activate IP address button pushed
					System.out.println("Changes done, IP will be updated for ProOne");
					String newLine = "";

					// The IP field was emptied and the stored IP is not already commented out. A
					// stored IP is disabled rather than deleted.
					if(ipFromUi.isEmpty() && !oldIp.startsWith("#") ) { //IP address field cleared
						
						if(oldIp.isEmpty()) {

							m_ipPort.setText(""); 
						}else {
							//keep the old IP as a commented-out line
							newLine = "#"+Utils.getComputerName()+"="+oldIp;

							if(!oldPort.isEmpty())
								newLine += ":"+oldPort;

							//Update UI
							m_ipAddress.setText(oldIp);
							m_ipAddress.setEnabled(false);
							m_ipPort.setText(oldPort);
							m_ipPort.setEnabled(false);
							m_activateBtn.setEnabled(true);
							//disable ping if exists
							m_ping.enablePingButton(false);
						}
					}else {  // IP set. If changed: create IP in file, if unchanged write existing IP/IP port

						if(oldIp.isEmpty() && !m_activateIpPushed)
							newLine += "#";

						newLine += Utils.getComputerName()+"=";

						//if ip field changed print it or write oldIp
						if(!ipFromUi.equals(oldIp)) {
							newLine += ipFromUi;
							m_ipAddress.setText(ipFromUi);
							m_ping.setNewIp(ipFromUi);
						}
						else {
							newLine += oldIp;
							m_ipAddress.setText(oldIp);
						}

						//If port changed print it 
						if(!portFromUi.equals(oldPort)) {

							if(!portFromUi.isEmpty()) {
								newLine += ":"+portFromUi;
								m_ipPort.setText(portFromUi);
							}else
								m_ipPort.setText("");
						} else { //not changed and port set
							if(!oldPort.isEmpty()) {
								newLine += ":"+oldPort;
								m_ipPort.setText(oldPort);
							}else
								m_ipPort.setText("");
						}

						// The same first-IP case as above: the fields are locked and Activate is
						// offered, so the user must activate before the IP is live.
						if(oldIp.isEmpty() && !ipFromUi.isEmpty() && !m_activateIpPushed) { //If need to enable
							m_activateBtn.setEnabled(true);
							m_ipAddress.setEnabled(false);
							m_ipPort.setEnabled(false);
						} else
							m_activateBtn.setEnabled(false);
					}

					// write new ip address
					Utils.writeLineToFile(configFile, newLine);

					// A successful activation counts as applied. The flag is always reset here so
					// the next plain update is not treated as an activation.
					if(m_activateIpPushed) {
						// a config folder that is not applied yet keeps the page dirty
						if(m_newConfigPath == null) {
							// A folder that is still pending (m_newConfigPath not null) keeps the
							// page dirty, so Apply can still save it.
							m_isDirty = false;
							Footer.disableApplyButton();
						}
						m_activateIpPushed = false;
					}
				}

			} catch (Exception e) {
				System.out.println("Utils.createEmptyEthConfigFile() throws: "+e.getMessage());
				// The flag is reset on failure too, so a later update is not forced to write.
				m_activateIpPushed = false;
				Footer.statusMsg("ERROR: Ethernet configuration file not written.", e.getMessage());
			}
		}
	}


	public static boolean isDirty() {
		return m_isDirty;
	}

	
	// Clears the dirty flag
	public static void cleanDirty() {
		m_isDirty = false;
	}
	
	public static String getEthConfigFilename() {
		return ethConfigFile;
	}
	
	/**
	 * Saves the pending folder and clears it. After this, file paths resolve without a pending
	 * folder, and a later activation may clear the dirty flag.
	 */
	public static void updateConfigPath() {   
		if (m_newConfigPath != null) {
			BasePage.saveConfigFilesPath(m_newConfigPath);
			m_newConfigPath = null;
		}
	}
	
	private void createSummaryTab(JTabbedPane prooneTabbedPane) {
		m_summaryTab = new JPanel();
		prooneTabbedPane.addTab("Summary", null, m_summaryTab, null);
		m_summaryTab.setBorder(null);
		m_summaryTab.setLayout(null);
		m_summaryTab.setBackground(Color.WHITE);
		
		Utils.createSystemPanel(m_summaryTab);
		Utils.createDidapiPanel(m_summaryTab);
		Utils.openIniButton(m_summaryTab);
		Utils.openImagesButton(m_summaryTab);
	}
	
	private void createNetworkTab(JTabbedPane prooneTabbedPane) {
		JPanel networkTab = new JPanel();
		networkTab.setLayout(null);
		networkTab.setBackground(Color.WHITE);
		prooneTabbedPane.addTab("Network settings", null, networkTab, null);
	
		createEthSettingsPanel(networkTab);
		createSysInfoPanel(networkTab);
	}
	
	private void createEthSettingsPanel(JPanel networkTab) {
		JLayeredPane ethSettingsPane = new JLayeredPane();
		ethSettingsPane.setBounds(10, 10, 760, 100);
		ethSettingsPane.setBorder(new TitledBorder(null, "Ethernet settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		networkTab.add(ethSettingsPane);
		
		addIpAddress(ethSettingsPane);
		addIpPort(ethSettingsPane);
		// Ping button
		m_ping = new PingButton
				(345, 48, ethSettingsPane, Utils.readIpFromPath(
						Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROONE, true)));
		
		// Ping starts enabled only when the file's IP is marked enabled and the field, filled just
		// before from the file, is not empty.
		if(Utils.isIpEnabled(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROONE, true)) && !(m_ipAddress.getText().isEmpty()))
			m_ping.enablePingButton(true);
		else
		//ping initial state
			m_ping.enablePingButton(false);
		
		createActivateIpAddressButton(ethSettingsPane);
	}
	
	
	private static void createSysInfoPanel(JPanel networkTab) {
		JLayeredPane sysInfoPane = new JLayeredPane();
		sysInfoPane.setBounds(10, 120, 760, 170);
		sysInfoPane.setBorder(new TitledBorder(null, "System information", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		networkTab.add(sysInfoPane);
		
		configFilePath(sysInfoPane);

		// Add computer name and client name
		JTextField txtCmpName = new JTextField();
		txtCmpName.setFocusable(false);
		txtCmpName.setText("Computer name: "+Utils.getComputerName());
		txtCmpName.setBackground(Color.WHITE);
		txtCmpName.setColumns(10);
		txtCmpName.setEditable(false);
		txtCmpName.setBorder(null);
		txtCmpName.setBounds(70, 77, 500, 20);
		sysInfoPane.add(txtCmpName);
		
		String clientName = BasePage.getClientName();
		
		if(clientName !=null) {
			JTextField txtClientName = new JTextField();
			txtClientName.setFocusable(false);
			txtClientName.setText("Client name: "+clientName);
			txtClientName.setBackground(Color.WHITE);
			txtClientName.setColumns(10);
			txtClientName.setEditable(false);
			txtClientName.setBorder(null);
			txtClientName.setBounds(70, 102, 500, 20);
			sysInfoPane.add(txtClientName);
		
		}
	}
	
	private static void configFilePath(JLayeredPane sysInfoPane) {
		JTextField txtPathEthConfig = new JTextField();
		txtPathEthConfig.setFocusable(false);
		txtPathEthConfig.setEditable(false);
		txtPathEthConfig.setBackground(Color.WHITE);
		txtPathEthConfig.setBorder(null);
		txtPathEthConfig.setText("Path to Ethernet configuration file:");
		txtPathEthConfig.setBounds(50, 25, 250, 22);
		sysInfoPane.add(txtPathEthConfig);
		txtPathEthConfig.setColumns(10);
		
		m_pathEthConfig = new JFormattedTextField();
		// Text is set before the listener is attached, so loading the saved folder does not mark
		// the page dirty.
		m_pathEthConfig.setText(BasePage.getConfigFiles());
		m_pathEthConfig.setBounds(70, 50, 515, 22);
		m_pathEthConfig.setColumns(10);
		sysInfoPane.add(m_pathEthConfig);
		// All three events store the whole field text as the pending folder. Any programmatic
		// setText on this field, from Browse, Default location or the invalid-path fallback, also
		// lands here.
		m_pathEthConfig.getDocument().addDocumentListener(new DocumentListener() {

			@Override
			public void changedUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
				m_newConfigPath = m_pathEthConfig.getText();
			}


			@Override
			public void removeUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
				m_newConfigPath = m_pathEthConfig.getText();
			}


			@Override
			public void insertUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
				m_newConfigPath = m_pathEthConfig.getText();
			}
			
		});
	
		createOpenEthConfigFileButton(sysInfoPane);
		createBrowseEthConfigBtn(sysInfoPane);
		createSetDefaultPathButton(sysInfoPane);
	}
	
	
	// Open eth config file in the default editor, creating it if missing
	private static void createOpenEthConfigFileButton(JLayeredPane destPane) {
		JButton button = new JButton("Open");
		button.setToolTipText("Open Ethernet configuration file to default editor");
		button.setBounds(590, 49, 130, 23);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				
				File ethConfigFile = new File(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROONE, true)); 
				
				// An IOException from creating the file is only logged, and opening the editor is
				// still attempted.
				if(!ethConfigFile.exists()) {
					try {
						Utils.createEmptyEthConfigFile(ethConfigFile, Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROONE, false));
					} catch (IOException e) {
						System.out.println("createEmptyEthConfigFile("+ethConfigFile+") throws: "+e.getMessage());
					}
				}
				
				try {
					Utils.editFile(ethConfigFile);
				} catch (Exception e1) {
					System.out.println("ERROR: Utils.editFile throws: "+e1.getMessage());
				}		
			}
		});

		destPane.add(button);
	}
	
	private static void createBrowseEthConfigBtn(JLayeredPane sysInfoPane) {
		JButton btnBrowseEthConfig = new JButton("Browse...");
		btnBrowseEthConfig.setBounds(590, 76, 130, 23);
		btnBrowseEthConfig.setToolTipText("Browse alternative location for Ethernet configuration file");
		// Directories only, starting at the first filesystem root. The config file name is added
		// to the chosen folder when the path is resolved elsewhere.
		final JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fc.setDialogTitle("Browse ethrnet config file path");
		fc.setCurrentDirectory(File.listRoots()[0]);
		fc.setApproveButtonText("Select path");
		
		btnBrowseEthConfig.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int returnVal = fc.showOpenDialog(m_pathEthConfig);             

				if (returnVal == JFileChooser.APPROVE_OPTION) {
					Footer.enableApplyButton();				
					m_isDirty = true;
					String newPath = fc.getSelectedFile().toString();
					// This setText also fires the path field's listener with the same text, so
					// m_newConfigPath ends up as newPath either way.
					m_pathEthConfig.setText(newPath);					
					m_newConfigPath = newPath; 
				}
			}
		});

		sysInfoPane.add(btnBrowseEthConfig);
	}
	
	private static void createSetDefaultPathButton(JLayeredPane destPane) {
		JButton button = new JButton("Default location");
		button.setToolTipText("Sets path to Didapi default folder");
		button.setBounds(590, 105, 130, 23);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				m_isDirty = true;
				// The dirty flag is also set by the field's listener, which records the default
				// folder as the pending path.
				m_pathEthConfig.setText(BasePage.getConfigFilesDefault());	
			}
		});

		destPane.add(button);
	}


	private static void createActivateIpAddressButton(JLayeredPane destPane) {
		m_activateBtn = new JButton("Activate IP");
		m_activateBtn.setToolTipText("Activates this device's IP address");
		m_activateBtn.setBounds(590, 24, 130, 23);

		// The path is resolved here for the button's first state, and again by the listener, so a
		// config folder chosen later is the file this button reads.
		String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROONE, true); 
		
		// With no IP in the file there is nothing to activate. Otherwise the button is offered
		// only while the stored IP is not already enabled.
		if(Utils.readIpFromPath(path).isEmpty())
			m_activateBtn.setEnabled(false);
		else
			m_activateBtn.setEnabled(!Utils.isIpEnabled(path));

		m_activateBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {

				try
				{
					String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROONE, true);
					File configFile = new File(path); 

					//check if file exists
					if(!configFile.exists())
						Utils.createEmptyEthConfigFile(configFile, Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROONE, false));	

					Object[] options = {"Enable IP address",
					"Cancel"};
					String device = "ProOne";

					// options[1] (Cancel) is the default. Only index 0, "Enable IP address", acts,
					// so closing the dialog (a return of -1) does nothing.
					int response = JOptionPane.showOptionDialog(null ,
							"Note that enabling this IP address disables all other PAN device's IP adresses (if any of them set).",
							"Enable "+device+" IP address",
							JOptionPane.YES_NO_CANCEL_OPTION,
							JOptionPane.WARNING_MESSAGE,
							null, options, options[1]);

					if (response == 0)
					{					
						m_activateIpPushed = true;
						// Other devices' IPs are disabled before updateIpAddress writes this one.
						// The flag set just above makes that write happen even when the fields are
						// unchanged.
						Utils.disableIp(device); // disable other devices IP's

						m_ipAddress.setEnabled(true);
						m_ipPort.setEnabled(true);

						String ip = Utils.readIpFromPath(path);

						if(!ip.isEmpty()) {
							m_ipAddress.setText(ip);
							String ipPort = Utils.readIpPortFromPath(path);
							m_ipPort.setText(ipPort);
						}	
						
						m_ping.enablePingButton(true);
						
						// The fields were just refilled from the file. The forced write then
						// rewrites this computer's line without the "#" prefix, because
						// m_activateIpPushed is set.
						updateIpAddress();
					}	
				} catch (IOException e) {
					System.out.println("createActivateIpAddressButton listener throws: "+ e.getMessage());
				}

			}
		});

		destPane.add(m_activateBtn);
	}

	
	private void addIpAddress(JLayeredPane ethSettingsPane) {
		JTextField txtIpAddress = new JTextField();
		txtIpAddress.setFocusable(false);
		txtIpAddress.setEditable(false);
		txtIpAddress.setBackground(Color.WHITE);
		txtIpAddress.setBorder(null);
		txtIpAddress.setText("IP address: ");
		txtIpAddress.setBounds(50, 25, 81, 22);
		ethSettingsPane.add(txtIpAddress);
		txtIpAddress.setColumns(10);

		createIpAddressTextField(ethSettingsPane);

	}

	private void createIpAddressTextField(JLayeredPane ethSettingsPane) {
		// get path to ethernet config file
		String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROONE, true);
				
		m_ipAddress = new JFormattedTextField();
		m_ipAddress.setBounds(80, 50, 170, 20);
		
		// An empty stored IP leaves the field editable. A stored IP is shown, and stays editable
		// only while it is enabled in the file.
		if(Utils.readIpFromPath(path).isEmpty()) {
			m_ipAddress.setEnabled(true);
		}
		else {
			m_ipAddress.setEnabled(Utils.isIpEnabled(path));
			m_ipAddress.setText(Utils.readIpFromPath(path));
		}
			
		ethSettingsPane.add(m_ipAddress);
		// This listener is attached after the initial setText, so loading from the file does not
		// mark the page dirty.
		m_ipAddress.getDocument().addDocumentListener(new DocumentListener() {

			@Override
			public void changedUpdate(DocumentEvent e) {
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				enableButtons();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				enableButtons();
			}

			// Any insert or removal marks the page dirty, even if the text returns to the stored
			// value. A non-empty IP is handed to the ping button and makes Activate available.
			private void enableButtons() {

				m_isDirty = true;
				Footer.enableApplyButton();

				if(m_ipAddress.getText().isEmpty()) {
					m_ping.enablePingButton(false);
					m_activateBtn.setEnabled(false);

				}else {
					m_ping.setNewIp(m_ipAddress.getText());
					m_ping.enablePingButton(true);
					m_activateBtn.setEnabled(true);
				}
			}
		});
		
	}

	private void addIpPort(JLayeredPane ethSettingsPane) {
		JTextField txtIpPort = new JTextField();
		txtIpPort.setFocusable(false);
		txtIpPort.setEditable(false);
		txtIpPort.setBackground(Color.WHITE);
		txtIpPort.setBorder(null);
		txtIpPort.setText("IP port:");
		txtIpPort.setBounds(250, 25, 50, 22);
		ethSettingsPane.add(txtIpPort);
		txtIpPort.setColumns(10);

		// get path to ethernet config file
		String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROONE, true);

		m_ipPort = new JFormattedTextField();
		m_ipPort.setBounds(270, 50, 50, 20);

		// The port follows the IP's state: editable when there is no stored IP, otherwise editable
		// only while the stored IP is enabled.
		if(Utils.readIpFromPath(path).isEmpty()) {
			m_ipPort.setEnabled(true);
		}
		else {
			m_ipPort.setEnabled(Utils.isIpEnabled(path));
			m_ipPort.setText(Utils.readIpPortFromPath(path));
		}

		ethSettingsPane.add(m_ipPort);
		m_ipPort.getDocument().addDocumentListener(new DocumentListener() {

			@Override
			public void changedUpdate(DocumentEvent e) {
				
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				enableButtons();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				enableButtons();
			}

			// The port marks the page dirty only when it differs from the file's port. Changing it
			// back does not clear the flag.
			private void enableButtons() {

				// get path to ethernet config file
				String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROONE, true);

				if(!(m_ipPort.getText().equals(Utils.readIpPortFromPath(path)))) {
					m_isDirty = true;
					Footer.enableApplyButton();	
				}	
	}
		});
	}
	
}
