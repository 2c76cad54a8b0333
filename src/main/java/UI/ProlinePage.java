/*
 * Builds the Proline settings page, a Swing panel with Summary, image processing, Network settings
 * and Log tabs, and keeps this computer's line in an Ethernet config file in step with the IP
 * address, IP port and box port fields. Widgets and flags are static, so the public static methods
 * reach what the constructor built and depend on it having run first. Edits, browsing and the
 * default-path button mark the page dirty and enable the footer's Apply button. updateIpAddress
 * compares the fields with the file and rewrites the line, and updateConfigPath saves a pending
 * folder. Activate IP disables other devices' IPs, unlocks the fields and forces a write.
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

public class ProlinePage extends JPanel 
{
	private static final long serialVersionUID = -1677105640592898655L;
	
	
	/**
	 * Set by every edit listener and the path buttons, and read through isDirty; being static, it
	 * is shared by every instance of the page.
	 */
	private static boolean		m_isDirty 		= false;
	/**
	 * Folder chosen or typed in the path field but not yet saved; null when nothing is pending.
	 * Every getEthConfigFilePath call passes it, so a pending folder takes effect in file lookups
	 * before Apply.
	 */
	private static String		m_newConfigPath = null;
	
	private static JFormattedTextField	m_ipAddress = null; // IP address
	private static JFormattedTextField	m_ipPort 	= null; // IP port
	private static JFormattedTextField	m_boxPort 	= null; // Box port
	
	// Activate Proline's IP address button
	private static JButton m_activateBtn = null; 
	// When pushed this is set and we do NOT automatically comment existing IP if is enabled (using activate button).
	private static boolean m_activateIpPushed = false; 
	
	private static JPanel m_summaryTab = null;
	
	static PingButton m_ping = null;
	
	private static JFormattedTextField m_pathEthConfig = null;
	public final static String ethConfigFile = "ProlineEthernetConfig.txt";
	
	/**
	 * Assigned in the constructor; this class reads it nowhere else, and the sub-tabs get the
	 * constructor argument directly.
	 */
	IniHandler m_iniHandler = null;
	
	/**
	 * Create the GUI.
	 */
	public ProlinePage(IniHandler iniHandler) 
	{
		// a reopened page starts from the saved values
		m_isDirty = false;
		m_newConfigPath = null;
		m_activateIpPushed = false;
		if(m_iniHandler == null)
			m_iniHandler = iniHandler;
		
		// The page and its tabs use a null layout, so every child below is placed with absolute
		// bounds.
		this.setBounds(0, 120, 800, 540);
		setLayout(null);
		
		JTabbedPane prolineTabbedPane = new JTabbedPane(JTabbedPane.TOP);
		prolineTabbedPane.setFocusable(false);
		prolineTabbedPane.setBounds(0, 0, 800, 540);
		// Index 0 is the Summary tab because createSummaryTab adds it first; returning to it
		// rebuilds the system and Didapi panels so they show current status.
		prolineTabbedPane.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				// On change always check System and Didapi panel's status to make live updates
				if(prolineTabbedPane.getSelectedIndex() == 0 && m_summaryTab != null)
				{
					Utils.createSystemPanel(m_summaryTab);
					Utils.createDidapiPanel(m_summaryTab);
				}	
			}   
		  });
		this.setBackground(Resources.BACKGROUND_COLOR_HEADER);
		add(prolineTabbedPane);
		
		// Tab order follows call order, so the Summary tab must be added first for the index check
		// in the listener above to hold.
		createSummaryTab(prolineTabbedPane);
		
		// Image processing tab
		DimaxImageProcessingTab.createImagepTab(iniHandler, prolineTabbedPane);
		
		// Builds the IP fields, ping button and Activate button, and the path field, which
		// updateIpAddress needs when it falls back to the default folder.
		createNetworkTab(prolineTabbedPane);
		
		// Log tab
		JPanel logTab = new LogPanel(iniHandler);
		prolineTabbedPane.addTab("Log", null, logTab, null);
		logTab.setLayout(null);
		logTab.setBackground(Color.WHITE);
	}

	/**
	 * Updates Proline's IP address in ethernet config file
	 */
	public static void updateIpAddress()
	{
		// The boolean picks between the full file path and its folder; the folder is needed to
		// create the file when it does not exist yet.
		String path 		= Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROLINE, true);
		String folderPath 	= Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROLINE, false);
		File configFile 	= null;
		
		// Failsafe check
		if(path != null)
		{
			configFile = new File(path);
			// On an invalid path, falls back to the default folder and saves it. Setting the path
			// field fires its listener, which marks the page dirty and sets m_newConfigPath to
			// that folder.
			if(!Utils.isPathValid(configFile))
			{
				System.out.println("ERROR: path is NOT valid");
				folderPath = BasePage.getConfigFilesDefault();
				BasePage.saveConfigFilesPath(folderPath);
				m_pathEthConfig.setText(folderPath);
				path 		= Utils.addFilenameToEndOfPath(folderPath,ethConfigFile);
				configFile 	= new File(path);
			}
			
			try 
			{	
				if(!configFile.exists())
					Utils.createEmptyEthConfigFile(configFile, folderPath);	
				
				// The old values come from the file, and the new ones from the fields, to decide
				// whether anything changed.
				String old_ip 		= Utils.readIpFromPath(path);
				String old_port 	= Utils.readIpPortFromPath(path);
				String old_boxPort	= Utils.readBoxPortFromPath(path);
				String passWd 		= Utils.readPasswordFromPath(path,true);
				
				String new_ip 		= m_ipAddress.getText();
				String new_port		= m_ipPort.getText();
				String new_boxPort	= m_boxPort.getText();
				
				String newLine = "";
				// Nothing is written when all three values match and Activate was not pushed,
				// which also leaves the dirty flag and Apply button as they are.
				if( old_ip.equals(new_ip) && 
					old_port.equals(new_port) && 
					old_boxPort.equals(new_boxPort) && 
					!m_activateIpPushed) 
					return;
				else
				{
					System.out.println("Changes done, IP will be updated for Proline");
					
					// The IP was cleared while the stored IP is not already prefixed with "#".
					// With no stored IP, the port fields are just emptied and newLine stays empty.
					// Otherwise the old values are kept, the line is written with a "#" prefix,
					// and the fields are locked until Activate.
					if( (new_ip.isEmpty()) && !(old_ip.startsWith("#")) )
					{
						if(old_ip.isEmpty()) 
						{
							m_ipPort.setText("");
							m_boxPort.setText("");
						}
						else
						{
							newLine = "#" + Utils.getComputerName() + "=" + old_ip;
							if(!old_port.isEmpty()) 	newLine += ":" + old_port;
							if(!old_boxPort.isEmpty())  newLine += "/" + old_boxPort;
							
							m_ipAddress.setText(old_ip);
							m_ipAddress.setEnabled(false);
							
							m_ipPort.setText(old_port);
							m_ipPort.setEnabled(false);
							
							m_boxPort.setText(old_boxPort);
							m_boxPort.setEnabled(false);
							
							// Once the IP is prefixed, Activate is the only way back, so it is
							// enabled and ping is disabled.
							m_activateBtn.setEnabled(true);
							m_ping.enablePingButton(false);
						}
					}
					else 
					{
						// A first IP for this device is written with a "#" prefix unless Activate
						// was pushed, so it stays inactive until the user activates it.
						if(old_ip.isEmpty() && !m_activateIpPushed) 	newLine += "#";
						
						newLine += Utils.getComputerName() + "=";
						
						// Only a changed IP is passed to the ping button; an unchanged one just
						// refreshes the field.
						if(!new_ip.equals(old_ip)) 
						{
							newLine += new_ip;
							m_ipAddress.setText(new_ip);
							m_ping.setNewIp(new_ip);
						}
						else	
						{
							newLine += old_ip;
							m_ipAddress.setText(old_ip);
						}
						
						if(!new_port.equals(old_port)) 
						{
							if(!new_port.isEmpty())
							{
								newLine += ":" + new_port;
								m_ipPort.setText(new_port);
							}
							else	/* Just delete port */
								m_ipPort.setText("");
						}
						else	// No change
						{
							if(!old_port.isEmpty()) {
								newLine += ":" + old_port;
								m_ipPort.setText(old_port);
							}
							else { /* Just leave port removed */
								m_ipPort.setText("");
							}
						}
						// The box port follows the same rule with "/". Without a box port the
						// password is dropped too, so no "/password" part is appended after the IP
						// or port.
						if(!new_boxPort.equals(old_boxPort)) 
						{
							if(!new_boxPort.isEmpty()) {
								newLine += "/" + new_boxPort;
								m_boxPort.setText(new_boxPort);
							}
							else					{	/* Just leave port removed */
								m_boxPort.setText("");
								passWd = ""; // About to removing box port
							}
						}
						else	// No change
						{
							if(!old_boxPort.isEmpty()) {
								newLine += "/" + old_boxPort;
								m_boxPort.setText(old_boxPort);
							}
							else { /* Just leave port removed */
								m_boxPort.setText("");
								passWd = ""; // About to removing box port
							}
						}
						
						// IP address added, now disable until user presses Activate
						if(old_ip.isEmpty() && !new_ip.isEmpty() && !m_activateIpPushed)
						{
							m_activateBtn.setEnabled(true);	
							
							m_ipAddress.setEnabled(false);
							m_ipPort.setEnabled(false);
							m_boxPort.setEnabled(false);
						}
						else	// Disable button
						{
							m_activateBtn.setEnabled(false);
						}
					}
					
					if(!passWd.isEmpty())
					{
						newLine += "/" + passWd;
					}
				}
				
				// newLine replaces the device's entry in the file, including the empty-line case
				// traced above.
				Utils.writeLineToFile(configFile, newLine);
				
				// A write forced by Activate counts as applied, so the page is clean again unless
				// a config folder is still pending. The flag is reset here and in the catch block
				// so the next call goes back to change detection.
				if(m_activateIpPushed)
				{
					// a config folder that is not applied yet keeps the page dirty
					if(m_newConfigPath == null)
					{
						m_isDirty = false;
						Footer.disableApplyButton();
					}
					m_activateIpPushed = false;
				}
			} catch (Exception e) {
				System.out.println("Utils.createEmptyEthConfigFile() throws: " + e.getMessage());
				m_activateIpPushed = false;
				Footer.statusMsg("ERROR: Ethernet configuration file not written.", e.getMessage());
			}	
		}
	}
	
	/**
	 * Return true if PROLINE specific parameter are 'dirty'/unsaved
	 */
	public static boolean isDirty()
	{
		// Covers the IP fields, the port fields and the config path; other tabs keep their own
		// state.
		return m_isDirty;
	}
	
	/**
	 * Clean PROLINE specific parameters (after they are saved)
	 */
	public static void cleanDirty()
	{
		m_isDirty = false;
	}
	
	
	public static String getEthConfigFilename()
	{
		return ethConfigFile;
	}
	
	/**
	 * Save new config files path, if one was set
	 */
	public static void updateConfigPath()
	{
		// Saves the pending folder and clears it, so later lookups fall back to the saved path.
		if(m_newConfigPath != null)
		{
			BasePage.saveConfigFilesPath(m_newConfigPath);
			m_newConfigPath = null;
		}
	}
	
    /**
     * Creates summary tab showing system and Didapi status,
     * with buttons for opening INI and images.
     */
	private void createSummaryTab(JTabbedPane prolineTabbedPane)
	{
		// Kept in a static field so the tab listener can rebuild its panels.
		m_summaryTab = new JPanel();
		prolineTabbedPane.addTab("Summary", null, m_summaryTab, null);
		
		m_summaryTab.setBorder(null);
		m_summaryTab.setLayout(null);
		
		m_summaryTab.setBackground(Color.WHITE);
		// The system panel is built before the Didapi panel, the same order the tab listener uses
		// when it rebuilds them.
		Utils.createSystemPanel(m_summaryTab);
		
		Utils.createDidapiPanel(m_summaryTab);
		
		Utils.openIniButton(m_summaryTab); // handles INI template
		
		Utils.openImagesButton(m_summaryTab); // handles images
	}

	/**
     * Creates network editing tab
     */
	private void createNetworkTab(JTabbedPane prolineTabbedPane)
	{
		JPanel networkTab = new JPanel();
		networkTab.setLayout(null);
		networkTab.setBackground(Color.WHITE);
		prolineTabbedPane.addTab("Network settings", null, networkTab, null);
		
		// The Ethernet panel must be built before the system information panel, since its fields
		// feed the ping and Activate setup.
		createEthSettingsPanel(networkTab);	
		
		createSysInfoPanel(networkTab);
	}
	
	/**
     * Creates ethernet settings (IP address and IP port changes) panel
     */
	private void createEthSettingsPanel(JPanel networkTab)
	{		
		JLayeredPane ethSettingsPane = new JLayeredPane();
		ethSettingsPane.setBounds(10, 10, 760, 100);
		ethSettingsPane.setBorder(new TitledBorder(null, "Ethernet settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		networkTab.add(ethSettingsPane); 
		
		// The three fields must exist before the ping and Activate buttons below read m_ipAddress
		// and attach to it.
		addIpAddress(ethSettingsPane);
		addIpPort(ethSettingsPane);
		addBoxPort(ethSettingsPane);
		
		// The ping button starts with the IP stored in the file. It is enabled only when the file
		// marks the IP as enabled and the field is non-empty, which happens only when the file
		// already holds an IP.
		m_ping = new PingButton(400, 48, ethSettingsPane, Utils.readIpFromPath(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROLINE, true)));
		if(Utils.isIpEnabled(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROLINE, true)) && !m_ipAddress.getText().isEmpty())
			m_ping.enablePingButton(true);
		else
			m_ping.enablePingButton(false);
		
		// Must come after the fields are built, since its listener writes to them.
		createActivateIpAddressButton(ethSettingsPane);
	}
	
	/**
     * Creates system information panel
     */
	private static void createSysInfoPanel(JPanel networkTab)
	{		
		JLayeredPane sysInfoPane = new JLayeredPane();
		sysInfoPane.setBounds(10, 120, 760, 170);
		sysInfoPane.setBorder(new TitledBorder(null, "System information", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		networkTab.add(sysInfoPane); 
		
		configFilePath(sysInfoPane);
		
		JTextField txtCmpName = new JTextField();
		txtCmpName.setFocusable(false);
		txtCmpName.setText("Computer name: " + Utils.getComputerName());
		txtCmpName.setBackground(Color.WHITE);
		txtCmpName.setColumns(10);
		txtCmpName.setEditable(false);
		txtCmpName.setBorder(null);
		txtCmpName.setBounds(70, 77, 500, 20);
		sysInfoPane.add(txtCmpName);
		
		// The client name line appears only when BasePage provides one.
		String clientName = BasePage.getClientName();
		if(clientName != null)
		{
			JTextField txtClientName = new JTextField();
			txtClientName.setFocusable(false);
			txtClientName.setText("Client name: " + clientName);
			txtClientName.setBackground(Color.WHITE);
			txtClientName.setColumns(10);
			txtClientName.setEditable(false);
			txtClientName.setBorder(null);
			txtClientName.setBounds(70, 102, 500, 20);
			sysInfoPane.add(txtClientName);
		}	
	}
	
	/* SysInfo sub-panels */
	
	private static void configFilePath(JLayeredPane sysInfoPane)
	{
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
		// The text is set before the listener is attached, so filling in the saved path does not
		// mark the page dirty.
		m_pathEthConfig.setText(BasePage.getConfigFiles());
		m_pathEthConfig.setBounds(70, 50, 515, 22);
		sysInfoPane.add(m_pathEthConfig);
		m_pathEthConfig.setColumns(10);
		// Every insert or removal stores the whole current text as the pending folder, so a typed
		// path takes effect for file lookups at once.
		m_pathEthConfig.getDocument().addDocumentListener(new DocumentListener() 
		{
		  public void changedUpdate(DocumentEvent e) {
		    Footer.enableApplyButton();
		    m_isDirty = true;
		    m_newConfigPath = m_pathEthConfig.getText();
		  }
		  public void removeUpdate(DocumentEvent e) {
		    Footer.enableApplyButton();
		    m_isDirty = true;
		    m_newConfigPath = m_pathEthConfig.getText();
		  }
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
	
	private static void createOpenEthConfigFileButton(JLayeredPane destPane)
    {
        JButton button = new JButton("Open");
        button.setToolTipText("Open Ethernet configuration file to default editor");
    	button.setBounds(590, 49, 130, 23);
        button.addActionListener(new ActionListener() 
        {
        	 @Override
             public void actionPerformed(ActionEvent event) 
        	 {
        		 // Opens the file at the pending folder if one is set, creating an empty file
        		 // first; a failed create is only logged before the editor is tried anyway.
        		 File ethConfigFile = new File(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROLINE, true));
        		 if(!ethConfigFile.exists())
        		 {
        			 try{
        				 Utils.createEmptyEthConfigFile(ethConfigFile, Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROLINE, false));
        			 } catch (IOException e)
        			 {
        				 System.out.println("createEmptyEthConfigFile(" + ethConfigFile + ") throws: " + e.getMessage());
        			 }	
        		 }
				try {
					Utils.editFile(ethConfigFile);
				} catch (Exception e) {
					System.out.println("ERROR: Utils.editFile throws: " + e.getMessage());
				}
        	 }
        }
        );
        destPane.add(button);
    }
	
	private static void createBrowseEthConfigBtn(JLayeredPane sysInfoPane)
	{
		JButton btnBrowseEthConfig = new JButton("Browse...");
		btnBrowseEthConfig.setBounds(590, 76, 130, 23);
		btnBrowseEthConfig.setToolTipText("Browse alternative location for Ethernet configuration file");
		
		final JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fc.setDialogTitle("Browse ethrnet config file path");
		// The chooser starts at the first filesystem root and returns folders only; the file name
		// is added elsewhere.
		fc.setCurrentDirectory(File.listRoots()[0]);
		fc.setApproveButtonText("Select path");
		btnBrowseEthConfig.addActionListener
		(
			new ActionListener() 
			{
				@Override
				public void actionPerformed(ActionEvent e) 
				{
					// Only Approve changes state; cancelling or closing the dialog leaves the path
					// and dirty flag untouched.
					int returnVal = fc.showOpenDialog(m_pathEthConfig);
					if (returnVal == JFileChooser.APPROVE_OPTION) 
					{
					    Footer.enableApplyButton();
					    m_isDirty = true;
					    String newPath =  fc.getSelectedFile().toString();
					    // setText also fires the path field's listener, which records the same
					    // path and dirty state.
					    m_pathEthConfig.setText(newPath);
					    m_newConfigPath = newPath;
					} 	// else operation was canceled
				}
			}
		);
		sysInfoPane.add(btnBrowseEthConfig);
	}
	
	private static void createSetDefaultPathButton(JLayeredPane destPane)
    {
        JButton button = new JButton("Default location");
        button.setToolTipText("Sets path to Didapi default folder");
    	button.setBounds(590, 105, 130, 23);
        button.addActionListener(new ActionListener() 
        {
        	 @Override
             public void actionPerformed(ActionEvent event) 
        	 {
        		m_isDirty = true;
        		// The path field's listener records this folder as pending and enables Apply.
        		m_pathEthConfig.setText(BasePage.getConfigFilesDefault());
        	 }
        }
        );
        destPane.add(button);
    }
	
	private static void createActivateIpAddressButton(JLayeredPane destPane)
    {
		m_activateBtn = new JButton("Activate IP");
		m_activateBtn.setToolTipText("Activates this device's IP address");
		m_activateBtn.setBounds(590, 24, 130, 23);
    	
		// The path is read here for the button's first state; the listener reads it again, so a
		// later config path change is the one it uses.
		final String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROLINE, true);
    	// With no IP in the file there is nothing to activate, so the button starts disabled;
    	// otherwise it is enabled only while the file marks the IP as inactive.
    	if(Utils.readIpFromPath(path).isEmpty())
    		m_activateBtn.setEnabled(false);
    	else // otherwise only enabled when IP is NOT active
    		m_activateBtn.setEnabled(!Utils.isIpEnabled(path));
    	m_activateBtn.addActionListener(new ActionListener() 
		{
			 @Override
		     public void actionPerformed(ActionEvent event) 
			 {
				try{
					String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROLINE, true);
					File configFile = new File(path);
					if(!configFile.exists())
						Utils.createEmptyEthConfigFile(configFile, Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROLINE, false));
								
					// Do you want to enabled it (it will disable all other IP addresses (if any))  Y / N dialog:
					Object[] options = {"Enable IP address", "Cancel"};
					String device = "Proline";
					// Cancel is the default option. Only the first option returns 0, so closing
					// the dialog also does nothing.
					int n = JOptionPane.showOptionDialog(null,"Note that enabling this IP address disables all other PAN device's IP adresses (if any of them set).",
							"Enable "+device+" IP address",
							JOptionPane.YES_NO_CANCEL_OPTION,
							JOptionPane.WARNING_MESSAGE,
							null,
							options,
							options[1]);
					if(n==0)
					{
						// The flag must be set before updateIpAddress so it skips the no-change
						// return and writes the line without the "#" prefix.
						m_activateIpPushed = true;
						
						Utils.disableIp(device); // disables IPs from all other panel devices (if any are enabled)
						
						m_ipAddress.setEnabled(true);
						m_ipPort.setEnabled(true);
						m_boxPort.setEnabled(true);
						
						String ip = Utils.readIpFromPath(path);
						if(!ip.isEmpty())
						{
							// These setText calls fire the field listeners and mark the page
							// dirty; updateIpAddress clears that again when no folder is pending.
							m_ipAddress.setText(ip);
							m_ipPort.setText(Utils.readIpPortFromPath(path));
							m_boxPort.setText(Utils.readBoxPortFromPath(path));
						}
						m_ping.enablePingButton(true);
						updateIpAddress();
					}
					
				} catch (IOException e) {
					System.out.println("createActivateIpAddressButton listener throws: " + e.getMessage());
				}
		     }
		});
		destPane.add(m_activateBtn);
    }
	
	/* Ip address */
	
	private void addIpAddress(JLayeredPane ethSettingsPane)
	{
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
	
	private void createIpAddressTextField(JLayeredPane ethSettingsPane)
	{
		final String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROLINE, true);
		
		m_ipAddress = new JFormattedTextField();
		m_ipAddress.setBounds(80, 50, 170, 20);
		// With no stored IP, the field is open for a first entry; otherwise it is editable only
		// while the file marks the IP as enabled.
		if(Utils.readIpFromPath(path).isEmpty())
			m_ipAddress.setEnabled(true); // Special case when device doesn't have config file yet (first time IP is set to config file)
		else
		{
			m_ipAddress.setEnabled(Utils.isIpEnabled(path));
			// The text is set before the listener is attached, so the initial value does not mark
			// the page dirty.
			m_ipAddress.setText(Utils.readIpFromPath(path));
		}
		ethSettingsPane.add(m_ipAddress);
        m_ipAddress.getDocument().addDocumentListener(new DocumentListener() 
		{
			@Override	public void changedUpdate(DocumentEvent arg0) {}
			@Override	public void removeUpdate(DocumentEvent arg0) {
				enableButtons();
			}
			@Override	public void insertUpdate(DocumentEvent arg0) {
				enableButtons();
			}
			
			// Any edit of the IP marks the page dirty, even when it matches the file. An empty
			// field disables ping and Activate; otherwise the ping target follows the typed IP.
			private void enableButtons()
			{
				m_isDirty = true;
		    	Footer.enableApplyButton();
		    	
		    	// If no text input Ping button and activate IP button is disabled
		    	if(m_ipAddress.getText().isEmpty())
		    	{
		    		m_ping.enablePingButton(false);
		    		m_activateBtn.setEnabled(false);
		    	}
		    	else
		    	{
		    		m_ping.setNewIp(m_ipAddress.getText());
		    		m_ping.enablePingButton(true);
		    		m_activateBtn.setEnabled(true);
		    	}
			}
		});
	}
	
	/* Ip port */
	
	private void addIpPort(JLayeredPane ethSettingsPane)
	{
		JTextField txtIpPort = new JTextField();
		txtIpPort.setFocusable(false);
		txtIpPort.setEditable(false);
		txtIpPort.setBackground(Color.WHITE);
		txtIpPort.setBorder(null);
		txtIpPort.setText("IP port:");
		txtIpPort.setBounds(250, 25, 50, 22);
		ethSettingsPane.add(txtIpPort);
		txtIpPort.setColumns(10);
		
		final String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROLINE, true);
		m_ipPort = new JFormattedTextField();
		m_ipPort.setText(Utils.readIpPortFromPath(path));
		m_ipPort.setEnabled(Utils.isIpEnabled(path));
		m_ipPort.setBounds(270, 50, 50, 20);
		// The check below sets the port field's final enabled state and text, using the same rule
		// as the IP field.
		if(Utils.readIpFromPath(path).isEmpty())
			m_ipPort.setEnabled(true); // Special case when device doesn't have config file yet (first time IP is set to config file)
		else
		{
			m_ipPort.setEnabled(Utils.isIpEnabled(path));
			m_ipPort.setText(Utils.readIpPortFromPath(path));
		}
		ethSettingsPane.add(m_ipPort);
        m_ipPort.getDocument().addDocumentListener(new DocumentListener() 
		{
			@Override public void changedUpdate(DocumentEvent arg0) {}
			@Override	public void removeUpdate(DocumentEvent arg0) {
				enableButtons();
			}
			@Override	public void insertUpdate(DocumentEvent arg0)
			{
				enableButtons();
			}
			
			// Unlike the IP field, the port is compared with the value in the file, so retyping
			// the same value does not mark the page dirty. Reverting an edit does not clear the
			// flag either.
			private void enableButtons()
			{
				final String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROLINE, true);
				String oldVal = Utils.readIpPortFromPath(path);
				String newVal = m_ipPort.getText();
				if(!newVal.equals(oldVal))
				{
					m_isDirty = true;
					Footer.enableApplyButton();
				}
			}
		});
	}
	
	/* Ip port box */

	private void addBoxPort(JLayeredPane ethSettingsPane)
	{
		JTextField txtBoxPort = new JTextField();
		txtBoxPort.setFocusable(false);
		txtBoxPort.setEditable(false);
		txtBoxPort.setBackground(Color.WHITE);
		txtBoxPort.setBorder(null);
		txtBoxPort.setText("Box port:");
		txtBoxPort.setBounds(320, 25, 81, 22);
		ethSettingsPane.add(txtBoxPort);
		txtBoxPort.setColumns(10);
		
		final String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROLINE, true);
		m_boxPort = new JFormattedTextField();
		m_boxPort.setBounds(340, 50, 40, 20);
		// The same first-entry rule as the IP field: with no stored IP the box port is open;
		// otherwise it follows the file's enabled state.
		if(Utils.readIpFromPath(path).isEmpty())
			m_boxPort.setEnabled(true); // Special case when device doesn't have config file yet (first time IP is set to config file)
		else
		{
			m_boxPort.setEnabled(Utils.isIpEnabled(path));
			m_boxPort.setText(Utils.readBoxPortFromPath(path));
		}
		ethSettingsPane.add(m_boxPort);
        m_boxPort.getDocument().addDocumentListener(new DocumentListener() 
		{
			@Override
			public void changedUpdate(DocumentEvent arg0) {}
			@Override
			public void removeUpdate(DocumentEvent arg0)
			{
				enableButtons();
			}
			@Override
			public void insertUpdate(DocumentEvent arg0)
			{
				enableButtons();
			}
			
			// The box port is compared with the value in the file, so only a differing value marks
			// the page dirty and enables Apply.
			private void enableButtons()
			{
				final String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROLINE, true);
				String oldVal = Utils.readBoxPortFromPath(path);
				String newVal = m_boxPort.getText();
				if(!newVal.equals(oldVal))
				{
					m_isDirty = true;
					Footer.enableApplyButton();
				}
			}
		});
	}

}
