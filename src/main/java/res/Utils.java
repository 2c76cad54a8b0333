package res;

import UI.BasePage;
import UI.DixiPage;
import UI.Footer;
import UI.LogPanel;
import UI.ProlinePage;
import UI.PromaxPage;
import UI.ProonePage;
import UI.ProsensorPage;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Class containing utility methods around the GUI
 *
 */
public class Utils
{
	private static String m_os = null;
	private static String m_computerName = null;
	private static String m_processor = null;   // Processor name e.g. Intel64 Family 6 Model 60 Stepping 3, GenuineIntel
	private static String m_userName = null;

	/* Size units used when converting memory/drive sizes to strings */
	private static final long K = 1024;
	private static final long M = K * K;
	private static final long G = M * K;
	private static final long T = G * K;


	/**
	 * @brief	Store basic OS information; OS type, computer name and current user
	 *
	 */
	public static void initOsInfo() {
		m_processor = System.getenv("PROCESSOR_IDENTIFIER");
		m_os = System.getProperty("os.name");
		m_userName = System.getProperty("user.name");
		// initComputerName resolves the host only while m_computerName is null, so repeated calls
		// reuse the first result.
		m_computerName = initComputerName();

		// checkOs uses the raw os.name, so it must still be unchanged here; it is read from the
		// system property each time, not from m_os.
		if(Utils.checkOs().equals("WIN")) {
			m_os = OSVersionInfo.Istance()+"";
		} else if(Utils.checkOs().equals("MAC")) {
			m_os += " " + System.getProperty("os.version");
		}
	}

	/**
	 * @brief	Create system information panel ('System information') into Summary tab
	 *
	 * @param summaryTab Page element where panel to be added
	 */
	public static void createSystemPanel(JPanel summaryTab) {
		//------------------------------------|
		//--- Display (Information) section ---|
		//------------------------------------|
		JLayeredPane systemPane =  new JLayeredPane();
		systemPane.setBounds(10, 10, 760, 115);
		systemPane.setBorder(new TitledBorder(null, "System information", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		systemPane.setBackground(Color.WHITE);
		// In front of any earlier panel, so a refreshed panel is the one shown
		summaryTab.add(systemPane, 0);

		JTextField txtOsInfo = new JTextField();
		txtOsInfo.setText("Operating system: " + m_os);
		txtOsInfo.setBackground(Color.WHITE);
		txtOsInfo.setEditable(false);
		txtOsInfo.setBorder(null);
		txtOsInfo.setBounds(50, 20, 650, 20);
		txtOsInfo.setColumns(10);
		txtOsInfo.setFocusable(false);
		systemPane.add(txtOsInfo);

		JTextField txtCmpName = new JTextField();
		txtCmpName.setText("Computer name: " + m_computerName);
		txtCmpName.setBackground(Color.WHITE);
		txtCmpName.setColumns(10);
		txtCmpName.setEditable(false);
		txtCmpName.setBorder(null);
		txtCmpName.setBounds(50, 40, 650, 20);
		txtCmpName.setFocusable(false);
		systemPane.add(txtCmpName);

		JTextField txtUserName = new JTextField();
		txtUserName.setText("User name: " + m_userName);
		txtUserName.setBackground(Color.WHITE);
		txtUserName.setColumns(10);
		txtUserName.setEditable(false);
		txtUserName.setBorder(null);
		txtUserName.setBounds(50, 60, 650, 20);
		txtUserName.setFocusable(false);
		systemPane.add(txtUserName);

		// The processor row appears only when m_os starts with "Microsoft", meaning the Windows
		// version text set in initOsInfo. initOsInfo must run first or m_os is null here.
		if(m_os.startsWith("Microsoft")) {
			JTextField txtProcessor = new JTextField();
			txtProcessor.setText("Processor: "+ m_processor);
			txtProcessor.setBackground(Color.WHITE);
			txtProcessor.setColumns(10);
			txtProcessor.setEditable(false);
			txtProcessor.setBorder(null);
			txtProcessor.setBounds(50, 80, 650, 20);
			txtProcessor.setFocusable(false);
			systemPane.add(txtProcessor);
		}
	}

	/**
	 * @brief	Create Didapi information panel ('Didapi') into Summary tab
	 *
	 * @param summaryTab Page element where panel to be added
	 */
	public static void createDidapiPanel(JPanel summaryTab) {
		//--------------------------------|
		//--- Didapi information section ---|
		//--------------------------------|
		JLayeredPane didapiPane =  new JLayeredPane();
		didapiPane.setBounds(10, 135, 760, 200);
		didapiPane.setBorder(new TitledBorder(null, "Didapi", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		// In front of any earlier panel, so a refreshed panel is the one shown
		summaryTab.add(didapiPane, 0);

		JTextField txtDidapiVrs = new JTextField();
		String didapiVrs = BasePage.getDidapiVersion();
		txtDidapiVrs.setText("Didapi version: " +didapiVrs);
		txtDidapiVrs.setBackground(Color.WHITE);
		txtDidapiVrs.setEditable(false);
		txtDidapiVrs.setBorder(null);
		txtDidapiVrs.setBounds(50, 20, 650, 20);
		txtDidapiVrs.setColumns(10);
		txtDidapiVrs.setFocusable(false);
		didapiPane.add(txtDidapiVrs);

		JTextField txtDidapiPath = new JTextField();
		txtDidapiPath.setFocusable(false);
		// Every non-Windows system gets the dylib label, Linux included.
		if(Utils.checkOs().equalsIgnoreCase("win")) {
			txtDidapiPath.setText("Didapi.dll path: " +BasePage.getDidapiDllPath());
		} else {
			txtDidapiPath.setText("libDidapi.dylib path: " +BasePage.getDidapiDllPath());
		}
		txtDidapiPath.setBackground(Color.WHITE);
		txtDidapiPath.setEditable(false);
		txtDidapiPath.setBorder(null);
		txtDidapiPath.setBounds(50, 40, 650, 20);
		txtDidapiPath.setColumns(10);
		didapiPane.add(txtDidapiPath);

		JTextField txtEthCongfigPath = new JTextField();
		txtEthCongfigPath.setFocusable(false);
		txtEthCongfigPath.setText("Ethernet configuration file path: " +BasePage.getConfigFiles());
		txtEthCongfigPath.setBackground(Color.WHITE);
		txtEthCongfigPath.setEditable(false);
		txtEthCongfigPath.setBorder(null);
		txtEthCongfigPath.setBounds(50, 60, 650, 20);
		txtEthCongfigPath.setColumns(10);
		didapiPane.add(txtEthCongfigPath);

		JTextField txtCalPath = new JTextField();
		txtCalPath.setFocusable(false);
		txtCalPath.setText("Calibration file(s) path: " +BasePage.getCalibFiles());
		txtCalPath.setBackground(Color.WHITE);
		txtCalPath.setEditable(false);
		txtCalPath.setBorder(null);
		txtCalPath.setBounds(50, 80, 650, 20);
		txtCalPath.setColumns(10);
		didapiPane.add(txtCalPath);

		String logPath = LogPanel.getDidapiLogPath();
		JTextField txtLogPath = new JTextField();
		txtLogPath.setFocusable(false);
		txtLogPath.setText("Didapi.log file path: " +logPath);
		txtLogPath.setBackground(Color.WHITE);
		txtLogPath.setEditable(false);
		txtLogPath.setBorder(null);
		txtLogPath.setBounds(50, 100, 650, 20);
		txtLogPath.setColumns(10);
		didapiPane.add(txtLogPath);

		JTextField txtDidapiIniPath = new JTextField();
		txtDidapiIniPath.setFocusable(false);
		txtDidapiIniPath.setText("Didapi.ini file path: " +BasePage.getDidapiIniPath());
		txtDidapiIniPath.setBackground(Color.WHITE);
		txtDidapiIniPath.setEditable(false);
		txtDidapiIniPath.setBorder(null);
		txtDidapiIniPath.setBounds(50, 120, 650, 20);
		txtLogPath.setColumns(10);
		didapiPane.add(txtDidapiIniPath);

		JTextField txtImagesPath = new JTextField();
		txtImagesPath.setFocusable(false);
		txtImagesPath.setText("\"images\" -folder path: " +BasePage.getImageDirPath());
		txtImagesPath.setBackground(Color.WHITE);
		txtImagesPath.setEditable(false);
		txtImagesPath.setBorder(null);
		txtImagesPath.setBounds(50, 140, 650, 20);
		txtLogPath.setColumns(10);
		didapiPane.add(txtImagesPath);

		JTextField txtFreeSpace = new JTextField();
		txtFreeSpace.setEditable(false);
		txtFreeSpace.setFocusable(false);
		txtFreeSpace.setBorder(null);
		txtFreeSpace.setBackground(Color.WHITE);
		// Free space below 1 byte makes convertToStringRepresentation return null, shown as
		// "null".
		txtFreeSpace.setText("Free space available in \"images\" -folder: " + convertToStringRepresentation(BasePage.getImagesFreeSpace()));
		txtFreeSpace.setColumns(10);
		txtFreeSpace.setBounds(50, 160, 650, 20);
		didapiPane.add(txtFreeSpace);
	}

	/**
	 * @brief	Get host/computer name
	 * 
	 * @return String containing host/computer name
	 */
	public static String getComputerName() {
		return m_computerName;
	}

	/**
	 * @brief	Check real operating system architecture from system environment variables
	 * 
	 * @return 32 or 64 depending the host/computer OS architecture
	 */
	public static String checkOsArch() {
		// PROCESSOR_ARCHITEW6432 is set for 32-bit processes on 64-bit Windows, so either variable
		// ending in "64" means a 64-bit OS. PROCESSOR_ARCHITECTURE must exist, so this is for
		// Windows only.
		String arch = System.getenv("PROCESSOR_ARCHITECTURE");
		String wow64Arch = System.getenv("PROCESSOR_ARCHITEW6432");

		return arch.endsWith("64")
				||  wow64Arch != null && wow64Arch.endsWith("64")
				? "64" : "32";
	}

	/**
	 * @brief	Check used operating system from system property
	 * 
	 * @return Name of the operating system: WIN, MAC or <empty string>
	 */
	public static String checkOs() {
		String retVal = "";
		String osName = System.getProperty("os.name").toLowerCase();

		// "mac" is tested before "win", so a name containing both is reported as MAC. Other
		// systems give "".
		if(osName.contains("mac")) { retVal = "MAC"; }
		else if(osName.contains("win")) { retVal = "WIN"; }

		return retVal;
	}

	/**
	 * @brief	Edit file with relevant file editing application e.g. notepad for windows
	 * 
	 * @param file File to be edited
	 */
	public static void editFile(File file) {
		System.out.println("MRi_DEBUG: file.getAbsolutePath() = "+file.getAbsolutePath());

		if (Desktop.isDesktopSupported()) {
			Desktop desktop = Desktop.getDesktop();

			try {
				// Notepad is the fallback when EDIT is unsupported, edit throws an IOException or
				// Desktop is not supported at all.
				if(desktop.isSupported(Desktop.Action.EDIT))
					desktop.edit(file);
				else
					openFileAtNotepad(file); //last ressort for windows

			} catch (IOException e) {
				System.out.println("ERROR: desktop.edit("+file+") throws: "+e.getMessage());
				openFileAtNotepad(file); //last ressort for windows
			}

		} else {
			openFileAtNotepad(file); //last ressort for windows
		}
	}

	/**
	 * @brief	Open file with relevant file viewing application, e.g. notepad for windows platform
	 * 
	 * @param file File to be opened
	 */
	public static void openFile(File file) {
		if (Desktop.isDesktopSupported()) {
			Desktop desktop = Desktop.getDesktop();

			try {
				if(desktop.isSupported(Desktop.Action.OPEN))
					desktop.open(file);
				else
					openFileAtNotepad(file); //last ressort for windows

			} catch (IOException e) {
				System.out.println("ERROR: desktop.open("+file+") throws: "+e.getMessage());
				openFileAtNotepad(file); //last ressort for windows
			}

		} else {
			openFileAtNotepad(file); //last ressort for windows
		}
	}

	/**
	 * @brief	Create and add button to open "images"-folder to Summary tab
	 * 
	 * @param summaryTab Page element to add button
	 */
	public static void openImagesButton(JPanel summaryTab) {
		JButton btnOpenImages = new JButton("Open images -folder");
		btnOpenImages.setToolTipText("Open images -folder where raw images are temporarily stored");
		btnOpenImages.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				/* Open "images"-folder into default file manager from OS */
				String path = BasePage.getImageDirPath();
				if(Desktop.isDesktopSupported()) {
					Desktop desktop = Desktop.getDesktop();
					try {
						if(desktop.isSupported(Desktop.Action.OPEN))
							desktop.open(new File(path));

					} catch (IOException exp) {
						System.out.println("ERROR: desktop.open("+path+") throws: "+exp.getMessage());
					}
				}
			}
		});

		if(checkOs().equalsIgnoreCase("win")) {
			btnOpenImages.setBounds(10, 375, 170, 23);
		} else {
			btnOpenImages.setBounds(10, 375, 200, 23);
		}

		summaryTab.add(btnOpenImages);
	}

	/**
	 * @brief	Create and add button to open "Didapi.ini"-file to Summary tab
	 * 
	 * @param summaryTab Page element to add button
	 */
	public static void openIniButton(JPanel summaryTab) {
		//----------------------------------|
		//--- Open Didapi.ini file button ---|
		//----------------------------------|
		JButton btnOpenIniFile = new JButton("Open ini -file");
		btnOpenIniFile.setToolTipText("Open Didapi.ini file to default editor");
		btnOpenIniFile.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				/* Open Didapi.ini file */
				File file = new File(BasePage.getDidapiIniPath());
				if (file.exists()) {
					editFile(file);
				}
			}
		});

		if(checkOs().equalsIgnoreCase("win")) {
			btnOpenIniFile.setBounds(10, 345, 170, 23);
		} else {
			btnOpenIniFile.setBounds(10, 345, 200, 23);
		}

		summaryTab.add(btnOpenIniFile);
	}

	/**
	 * @brief	Create and add button to delete calibration (*.dark) files to Summary tab
	 * 
	 * @param summaryTab Page element to add button
	 */
	public static void deleteCalibrationButton(JPanel summaryTab) {
		//-------------------------------------------|
		//--- Delete calibration files button      ---|
		//-------------------------------------------|
		JButton btnDeleteCalib = new JButton("Delete calibration files");
		btnDeleteCalib.setToolTipText("Delete calibration (*.dark) file(s) from didapi folder");
		btnDeleteCalib.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Object[] options = { "Delete", "Cancel" };
				int response = JOptionPane.showOptionDialog(null,
						"Do you really want to delete calibration (*.dark) files?", "Warning!",
						JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);

				// Index 0 is "Delete"; closing the dialog returns -1 and counts as cancel.
				if (response == 0) {
					//YES to delete
					String path = BasePage.getCalibFiles();
					List<?> darkFilesToDelete = seekFiles(path, ".dark");
					Iterator<?> darkIterator = darkFilesToDelete.listIterator();

					while(darkIterator.hasNext()) {
						String darkFilePath = null;
						// Avoids a doubled separator when the calibration path already ends with
						// one.
						if(path.endsWith(File.separator)) {
							darkFilePath = path + darkIterator.next().toString();
						} else {
							darkFilePath = path + File.separatorChar + darkIterator.next().toString();
						}

						System.out.println("DELETE file: " +darkFilePath);

						File dark = new File(darkFilePath);
						if(dark.delete() == false) {
							System.out.println("ERROR: Failed to delete calibration file: " +darkFilePath);
						}
					}
				} else {
					//NO do not delete
					System.out.println("Calibration file delete cancelled");
				}
			}
		});

		if(checkOs().equalsIgnoreCase("win")) {
			btnDeleteCalib.setBounds(10, 405, 170, 23);
		} else {
			btnDeleteCalib.setBounds(10, 405, 200, 23);
		}

		summaryTab.add(btnDeleteCalib);
	}

	/**
	 * @brief	Copy a file from origin location to given path
	 * 
	 * @param srFile file to be copied with whole path
	 * @param dtFile destination path for the file
	 */
	public static void copyfile(String srFile, String dtFile){
		File f1 = new File(srFile);
		File f2 = new File(dtFile);
		//For Overwrite the file.
		try(InputStream in = new FileInputStream(f1); OutputStream out = new FileOutputStream(f2)){
			byte[] buf = new byte[1024];
			int len;
			// The loop stops at the first read returning 0 or less, which for a file stream means
			// end of file.
			while ((len = in.read(buf)) > 0){
				out.write(buf, 0, len);
			}
		} catch(FileNotFoundException ex){
			System.out.println(ex.getMessage() + " in the specified directory.");
			// A missing source or destination is reported on the status line.
			Footer.statusMsg("Copy failed.", ex.getMessage());
		} catch(IOException e){
			System.out.println(e.getMessage());
		}
	}

	/**
	 * @brief	Convert a long to string representation e.g. 2 GB
	 * 
	 * @param value Value to be converted
	 * @return String representation of value
	 */
	public static String convertToStringRepresentation(final long value){
		// Dividers run from largest to smallest so the first one not above the value picks the
		// unit. Values below 1, meaning 0 or negative, match none and give null.
		final long[] dividers = new long[] { T, G, M, K, 1 };
		final String[] units = new String[] { "TB", "GB", "MB", "KB", "B" };

		String result = null;

		for(int ii = 0; ii< dividers.length; ii++) {
			final long divider = dividers[ii];

			// Example: 3 * G + 1 is not below G, so it is shown as "3 GB".
			if (value >= divider) {
				result = format(value, divider, units[ii]);
				break;
			}
		}
		return result;
	}

	/**
	 * @brief	Create button on Tx tab for opening SCurve quick guide pdf-file
	 * 
	 * @param destPane Page element where button to be added
	 * @param x X coordinate for button
	 * @param y Y coordinate for button
	 */
	public static void createQuickGuideButton(JLayeredPane destPane, int x, int y) {
		JButton quickGuideBtn = new JButton("SCurve quick guide");
		quickGuideBtn.setToolTipText("Copies ScurveQuickGuide.pdf into didapi.ini -folder and opens it with system default pdf-reader");
		quickGuideBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (Desktop.isDesktopSupported()) {
					try {
						String destPath = BasePage.getDocsPath();
						destPath = addFilenameToEndOfPath(destPath, "ScurveQuickGuideV3.pdf");
						File guidePdf = new File(destPath);

						// An existing guide in the docs folder is opened directly. Otherwise the
						// bundled PDF is copied into the config folder and opened there.
						if(guidePdf.exists()) {
							Desktop.getDesktop().open(guidePdf);
						} else {
							String sourcePath = "res/" + "ScurveQuickGuideV3.pdf";
							destPath = BasePage.getConfigPath();
							destPath = addFilenameToEndOfPath(destPath, "ScurveQuickGuideV3.pdf");
							copyFromProjectSource(sourcePath, destPath);
							guidePdf = new File(destPath);
							Desktop.getDesktop().open(guidePdf);
						}
					} catch (IOException a) {
						System.out.println("Open ScurveQuickGuide -pdf throws: "+a.getMessage());
					}
				}
			}
		});

		quickGuideBtn.setBounds(x, y, 150, 23);
		destPane.add(quickGuideBtn);
	}

	/**
	 * @brief	Create empty configuration file to specified location
	 * 
	 * @param ethConfigFile File object to create
	 * @param dirPath Path where file to be created
	 * @throws IOException
	 */
	public static void createEmptyEthConfigFile(File ethConfigFile, String dirPath) throws IOException {
		// Let's first check if the directory exists
		File newConfigFilePath = new File(dirPath);
		// mkdir creates only the last folder level; its result is not checked, so a failure shows
		// up as an IOException from createNewFile.
		if(!newConfigFilePath.exists()) {
			newConfigFilePath.mkdir();
		}

		//Then create the actual file to the folder (without dor or ip entry line)
		ethConfigFile.createNewFile();
	}

	/**
	 * @brief	Replace possible '\' or '/' in given path with operating system specific separators
	 * 
	 * @param pathToTrim String representation of the path that is to be fixed
	 * @return Fixed path 
	 */
	public static String trimPath(final String pathToTrim) {
		// Correct possible wrong directory delimiters to OS specific
		String path = "";
		// Example on Windows: "C:/cfg\\dir" becomes "C:\\cfg\\dir". Each character is appended
		// separately, so the cost grows with the square of the path length.
		for(int ii=0; ii<pathToTrim.length(); ii++) {
			if(pathToTrim.charAt(ii) == '\\' || pathToTrim.charAt(ii) == '/') {
				path += File.separatorChar; // CORRECT any wrong directory delimiters to proper OS specific ones
			} else {
				path += pathToTrim.charAt(ii);
			}
		}
		return path;
	}

	/**
	 * @brief	Check if the device that given path is pointing to is enabled or not (# or no # in config file)
	 *
	 * @param path Path of the config file associated to a certain device
	 * @return true if IP enabled, false if IP disabled
	 */
	public static boolean isIpEnabled(String path) {
		boolean isEnabled = false;

		//1.A Check if config files are present at all
		File ethConfigFile = new File(path);
		try {
			// Ethernet configuration file exists
			if(ethConfigFile.exists()) {
				String line = readLine(ethConfigFile);
				
				// Empty line means that it is disabled. Line starting with '#' means that it is disabled also.
				if(!line.isEmpty() && !line.startsWith("#")) {
					isEnabled = true;
				}
			}
		} catch (Exception e) {
			//File is broken or has a problem being read.
			System.out.println("isIpEnabled throws: "+e.getMessage());
		}
		return isEnabled;
	}

	/**
	 * @brief	Read device IP from given configuration file path
	 * 
	 * @param path Path where configuration file is located on disk
	 * @return String representation of device IP in GUI 
	 */
	public static String readIpFromPath(String path) {
		String ipAddress = "";

		//1.A Check if config files are present at all
		File ethConfigFile = new File(path);

		//1.B Check if config files have write permission
		if(ethConfigFile.exists()) {
			if(!ethConfigFile.canRead() || !ethConfigFile.canWrite()) {
				accessRightsPromt(ethConfigFile.getPath());
			}
		}

		//2. Examine the file for localhost or computers device IP
		try {
			if(ethConfigFile.exists()) {
				String line = readLine(ethConfigFile);

				// Lines without '=' have no IP part and give "".
				if(!line.isEmpty() && line.contains("=")) {
					ipAddress = getIpFromLine(line);
				}
			}
		} catch (Exception e) {
			//File is broken or has a problem being read.
			System.out.println("readIpFromPath throws: "+e.getMessage());
		}
		return ipAddress;
	}

	/**
	 * @brief	Read RECO IP from given configuration file path
	 * 
	 * @param path Path where configuration file is located on disk
	 * @return String representation of RECO IP in GUI 
	 */
	public static String readRecoIpFromPath(String path) {
		String recoIpAddress = "";

		//1.A Check if config files are present at all
		File ethConfigFile = new File(path);

		//2. Examine the file for reco ip address
		try {
			if(ethConfigFile.exists()) {
				String line = readLine(ethConfigFile);

				// The RECO part exists only after ';'; without it "" is returned.
				if(!line.isEmpty() && line.contains(";")) {
					recoIpAddress = getRecoIpFromLine(line);
				}
			}
		} catch (Exception e) {
			//File is broken or has a problem being read.
			System.out.println("readRecoIpFromPath throws: "+e.getMessage());
		}
		return recoIpAddress;
	}

	/**
	 * @brief	Read device IP port from given configuration file path
	 * 
	 * @param path Path where configuration file is located on disk
	 * @return String representation of device IP port in GUI 
	 */
	public static String readIpPortFromPath(String path) {
		String port = "";

		try {
			File ethConfigFile = new File(path);
			if(ethConfigFile.exists()) {
				String line = readLine(ethConfigFile);
				port = getIpPortFromLine(line);
			}
		} catch (Exception e) {
			//File is broken or has a problem being read.
			System.out.println("readIpPortFromPath/createEmptyEthConfigFile() throws: "+e.getMessage());
		}
		return port;
	}

	/**
	 * @brief	Read RECO IP port from given configuration file path
	 * 
	 * @param path Path where configuration file is located on disk
	 * @return String representation of RECO IP port in GUI 
	 */
	public static String readRecoIpPortFromPath(String path) {
		String port = "";

		try {
			File ethConfigFile = new File(path);
			if(ethConfigFile.exists()) {
				String line = readLine(ethConfigFile);
				port = getRecoIpPortFromLine(line);
			}
		} catch (Exception e) {
			//File is broken or has a problem being read.
			System.out.println("readRecoIpPortFromPath/createEmptyEthConfigFile() throws: "+e.getMessage());
		}
		return port;
	}

	/**
	 * @brief	Read device UIP from given configuration file path
	 * 
	 * @param path Path where configuration file is located on disk
	 * @return String representation of device UIP in GUI 
	 */
	public static String readBoxPortFromPath(String path) {
		String boxPort = "";

		try {
			File ethConfigFile = new File(path);
			if(ethConfigFile.exists()) {
				String line = readLine(ethConfigFile);
				boxPort = getBoxPortFromLine(line);
			}
		} catch (Exception e) {
			//File is broken or has a problem being read.
			System.out.println("readBoxPortFromPath/createEmptyEthConfigFile() throws: "+e.getMessage());
		}
		return boxPort;
	}

	/**
	 * @brief	Read password from given configuration file path, creating an empty file if missing
	 * 
	 * @param withBoxPort If parameter is true then UIP is also to be parsed
	 * @param folderPath Path where configuration file is located on disk
	 * @param filename name of the configuration file
	 * @return String representation of password in GUI 
	 */
	public static String readPasswordFromPath(String folderPath, String filename, boolean withBoxPort) {
		String passWd = "";
		String fullPath = addFilenameToEndOfPath(folderPath, filename);

		try {
			File ethConfigFile = new File(fullPath);
			if(ethConfigFile.exists()) {
				String line = readLine(ethConfigFile);
				passWd = getPasswordFromLine(line, withBoxPort);
			} else {
				// A missing file is created empty, creating its folder one level deep with mkdir,
				// and the password stays "".
				createEmptyEthConfigFile(ethConfigFile, folderPath);
			}
		} catch (Exception e) {
			//File is broken or has a problem being read.
			System.out.println("readPasswordFromPath/createEmptyEthConfigFile() throws: "+e.getMessage());
		}
		return passWd;
	}

	/**
	 * @brief	Read password from given configuration file path
	 * 
	 * @param withBoxPort If parameter is true then UIP is also to be parsed
	 * @param path Path where configuration file is located on disk
	 * @return String representation of password in GUI 
	 */
	public static String readPasswordFromPath(String path, boolean withBoxPort) {
		String passWd = "";

		try {
			File ethConfigFile = new File(path);
			if(ethConfigFile.exists()) {
				String line = readLine(ethConfigFile);
				passWd = getPasswordFromLine(line, withBoxPort);
			}
		} catch (Exception e) {
			//File is broken or has a problem being read.
			System.out.println("readPasswordFromPath/createEmptyEthConfigFile() throws: "+e.getMessage());
		}
		return passWd;
	}

	/**
	 * @brief	Read device computer name for given path, 'localhost' if the config line uses it
	 * 
	 * @param path Path to configuration file
	 * @return computer or host name
	 */
	public static String readComputerIdFromPath(String path) {
		// Defaults to this computer's name, so a missing or unreadable file still gives an id to
		// match on.
		String id = getComputerName();

		//1.A Check if config files are present at all
		File ethConfigFile = new File(path);

		//1.B Check if config files have write permission
		if(ethConfigFile.exists()) {
			if(!ethConfigFile.canRead() || !ethConfigFile.canWrite()) {
				accessRightsPromt(ethConfigFile.getPath());
			}
		}

		//2. Examine the file for localhost or computers device IP
		try {
			if(ethConfigFile.exists()) {
				String line = readLine(ethConfigFile);

				// Any "localhost" in the picked line wins, wherever it appears.
				if(!line.isEmpty() && line.contains("localhost")) {
					id = "localhost";
				}
			}
		} catch (Exception e) {
			//File is broken or has a problem being read.
			System.out.println("readComputerIdFromPath throws: "+e.getMessage());
		}
		return id;
	}

	/**
	 * @brief	Add configuration file name to given path
	 * 
	 * @param path Path to configuration file
	 * @param filename name of the configuration file
	 * @return path with config file name, the path itself if it already ends with the file name
	 */
	public static String addFilenameToEndOfPath(String path, String filename) {
		String fullPath = path;

		if(!path.endsWith(filename)) {
			// NOT A FULL PATH -> fix it!
			if(path.endsWith("/") || path.endsWith("\\")) {
				fullPath = path + filename;
			} else {
				fullPath = path + File.separatorChar + filename;
			}
		}

		return fullPath;
	}

	/**
	 * @brief	Write line containing UIP/Password/Network address into config file, replacing the line of this computer
	 * 
	 * @param file	Configuration file to be written
	 * @param lineGiven	line to be written
	 * @return always false
	 */
	public static boolean writeLineToFile(File file, String lineGiven) {
		// Never set to true, so the result does not show whether the write succeeded.
		boolean retVal = false;

		String originalPath = file.getPath();
		// String.replace removes every occurrence of the file name in the path, not only the last
		// part. The temp file is then placed in that folder.
		String newPath = originalPath.replace(file.getName(), "");
		newPath = addFilenameToEndOfPath(newPath, "tmpDestFile.txt");
		// The line to replace is found by the id readLine would pick: "localhost" if the matched
		// line uses it, otherwise this computer's name.
		String computerId = readComputerIdFromPath(originalPath);

		File newFile = new File(newPath);

		// Write into a temporary file which then replaces the original one; the streams are closed
		// on every path.
		try (BufferedReader br = new BufferedReader(new FileReader(file));
				BufferedWriter bw = new BufferedWriter(new FileWriter(newFile))) {
			String lineRead = br.readLine();

			if(lineRead != null) {
				boolean givenLineWritten = false;
				while(lineRead != null) {

					// Every line containing the id is replaced, so duplicate lines for this host
					// all become lineGiven.
					if(lineRead.contains(computerId)) {
						bw.write(lineGiven);
						givenLineWritten = true;
					} else {
						bw.write(lineRead);
					}

					bw.newLine();
					lineRead = br.readLine();
				}

				// No line for this host: lineGiven is added at the end without a trailing newline.
				if(!givenLineWritten) {
					bw.write(lineGiven);
					givenLineWritten = true;
				}
			} else {
				bw.write(lineGiven);
			}

			bw.close();
			br.close();
			// The temporary file replaces the original in one step; a failed move throws and
			// leaves the original as it was.
			Files.move(newFile.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);

		} catch (Exception e) {
			System.out.println("writeLineToFile() throws: "+e.getMessage());
		}
		return retVal;
	}

	/**
	 * @brief	Disable the IP addresses of the other devices of the same group in their configuration files
	 * 
	 * @param device Device whose IP address stays enabled
	 */
	public static void disableIp(String device) {
		String folderPath = Utils.trimPath(BasePage.getConfigFiles());

		// Each device group keeps only one enabled config: every file of the group except the
		// given device's own gets its host line commented out.
		if(device.equals("ProMax") || device.equals("Proline") || device.equals("ProOne")) {
			// Disable ProMax ip address unless ProMax is the given device
			if(!device.equals("ProMax")) {
				disableIpFromFile(folderPath, "PromaxEthernetConfig.txt");
			}

			// Disable Proline ip address unless Proline is the given device
			if(!device.equals("Proline")) {
				disableIpFromFile(folderPath, "ProlineEthernetConfig.txt");
			}

			// Disable ProOne ip address unless ProOne is the given device
			if(!device.equals("ProOne")) {
				disableIpFromFile(folderPath, "ProoneEthernetConfig.txt");
			}

		} else if(device.equals("ProSensor") || device.equals("Dixi1/2/3")) {

			// Disable ProSensor ip address unless ProSensor is the given device
			if(!device.equals("ProSensor")) {
				disableIpFromFile(folderPath, "ProSensorEthernetConfig.txt");
			}

			// Disable Dixi ip address unless Dixi is the given device
			if(!device.equals("Dixi1/2/3")) {
				disableIpFromFile(folderPath, "DixiEthernetConfig.txt");
			}
		} else {
			System.out.println("ERROR: disableIp(" +device+ ") unknown device.");
		}
	}

	/**
	 * @brief	Check if given path is valid or not i.e. pointing to proper location on disk
	 * 
	 * @param testFile File object to path to be tested
	 * @return True if path was valid, false otherwise
	 */
	public static boolean isPathValid(File testFile) {
		boolean retVal = false;

		try {
			// Only canonical resolution is checked; the path need not exist.
			testFile.getCanonicalPath();
			retVal = true;

		} catch(IOException e) {
			System.out.println("ERROR: getCanonicalPath throws: " +e.getMessage());
			JOptionPane.showMessageDialog(null, e.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
		}

		return retVal;
	}

	/**
	 * @brief	Check if given path is valid or not i.e. pointing to proper location on disk
	 * 
	 * @param testPath Absolute path to be tested
	 * @return True if path was valid, false otherwise
	 */
	public static boolean isPathValid(String testPath) {
		boolean retVal = false;

		// An empty path is invalid without any dialog; a null path throws.
		if(!testPath.isEmpty()) {
			File testFile = new File(testPath);

			try {
				testFile.getCanonicalPath();
				retVal = true;

			} catch (IOException e) {
				System.out.println("ERROR: getCanonicalPath throws: " + e.getMessage());
				JOptionPane.showMessageDialog(null, e.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
			}
		}

		return retVal;
	}

	/**
	 * @brief	Return path to configuration file of the ProFrame device
	 * 
	 * @param newPath Path on UI otherwise empty string
	 * @param sourcePage Page from which method is called e.g. Proline page
	 * @param withFileName is configuration file name in wanted in the return path string also
	 * @return Absolute path and/or file name
	 */
	public static String getEthConfigFilePath(String newPath, BasePage.page sourcePage, boolean withFileName) {
		String path = "";
		String ethConfigFile = "";
		boolean isDirty = false;

		// PAGE: Prosensor
		if(sourcePage == BasePage.page.PROSENSOR) {
			// Unknown pages leave isDirty false and the file name "", so the stored config path is
			// used and the appended name is empty.
			isDirty = ProsensorPage.isDirty();
			ethConfigFile = ProsensorPage.getEthConfigFilename();
		}
		// PAGE: Dixi
		else if(sourcePage == BasePage.page.DIXI) {
			isDirty = DixiPage.isDirty();
			ethConfigFile = DixiPage.getEthConfigFilename();
		}
		// PAGE: Promax
		else if(sourcePage == BasePage.page.PROMAX) {
			isDirty = PromaxPage.isDirty();
			ethConfigFile = PromaxPage.getEthConfigFilename();
		}
		// PAGE: Proone
		else if(sourcePage == BasePage.page.PROONE) {
			isDirty = ProonePage.isDirty();
			ethConfigFile = ProonePage.getEthConfigFilename();
		}
		// PAGE: Proline
		else if(sourcePage == BasePage.page.PROLINE) {
			isDirty = ProlinePage.isDirty();
			ethConfigFile = ProlinePage.getEthConfigFilename();
		}

		// 1. Use the path given on UI if the page has unsaved changes
		if(isDirty == true && newPath != null) {
			path = newPath;
		} else {
			// Else use the primary source for path
			path = BasePage.getConfigFiles();
		}

		// 2.isPathValid() if path is still unacceptable then use default path
		if(!isPathValid(path)) {
			path = BasePage.getConfigPathDefault();
		}

		// 3.trimPath() Corret any wrong directory delimeters etc
		path = trimPath(path);

		// 4.addFilenameToEndOfPath() add file name to path
		if(withFileName) {
			// A path that already ends with the filename is kept as it is (see
			// addFilenameToEndOfPath).
			path = addFilenameToEndOfPath(path, ethConfigFile);
		}

		return path;
	}

	/**
	 * @brief	Show dialog to inform that file has no access (read/write) rights
	 * 
	 * @param fileName	Name of the file that has no access (read/write) rights
	 */
	public static void accessRightsPromt(String fileName) {
		JOptionPane.showMessageDialog(null, "No access (read/write) rights for file: "+fileName, "ERROR", JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * @brief	Verify and fix given parameter to fit into range limits
	 * 
	 * @param min Minimum allowed value on the range
	 * @param max Maximum allowed value on the range 
	 * @param valueToCheck Value that is to be checked and fixed if needed
	 * @return Fixed value that fits on range limits
	 */
	public static double rangeCheck(final double min, final double max, final double valueToCheck) {
		double retVal = valueToCheck;
		
		// Double.compare orders NaN above every value, so a NaN input falls to the max branch and
		// returns max. A min larger than max returns min.
		int comparsion = Double.compare(valueToCheck, min);
		
		if(comparsion < 0) {
			retVal = min;
		} else {
			 comparsion = Double.compare(valueToCheck, max);
			 if(comparsion > 0) {
				 retVal = max;
			}
		}
 
		return retVal;
	}

	/**
	 * @brief	Verify and fix given parameter to fit into range limits
	 * 
	 * @param min Minimum allowed value on the range
	 * @param max Maximum allowed value on the range 
	 * @param valueToCheck Value that is to be checked and fixed if needed
	 * @return Fixed value that fits on range limits
	 */
	public static int rangeCheck(final int min, final int max, final int valueToCheck) {
		int retVal = valueToCheck;

		// Example: rangeCheck(0, 10, -3) gives 0 and rangeCheck(0, 10, 12) gives 10. A min larger
		// than max returns min.
		if(valueToCheck < min) {
			retVal = min;
		} else if(valueToCheck > max) {
			retVal = max;
		}

		return retVal;
	}

	//*********************************************************************************************\\
	//                                 Private methods of the class                                \\
	//*********************************************************************************************\\

	private static String initComputerName() {
		// Resolve the host name only once
		if(m_computerName == null) {
			try {
				m_computerName = InetAddress.getLocalHost().getHostName();
			} catch (UnknownHostException e) {
				m_computerName = "<not available>";
			}
		}

		return m_computerName;
	}

	/**
	 * Does nothing except on Windows, so the fallback is silent elsewhere.
	 */
	private static void openFileAtNotepad(File file) {
		//last ressort for windows
		if(Utils.checkOs().equals("WIN")) {
			Runtime runtime = Runtime.getRuntime();

			try {
				runtime.exec(new String[] { "notepad.exe", file.getPath() });
			} catch (IOException exp) {
				System.out.println("ERROR: openFileAtNotepad("+file+") throws: "+exp.getMessage());
			}
		}		
	}

	/**
	 * @brief	List files that has spesific suffix on specific path on disk
	 * 
	 * @param path	Path on disk to examine
	 * @param suffix	Suffix that is selected e.g. .dark
	 * @return A List object containing file names of the files with checked suffix
	 */
	private static List<String> seekFiles(String path, String suffix) {
		List<String> filesFound = new ArrayList<String>();

		File dir = new File(path);
		File[] files = dir.listFiles();
		// listFiles returns null for a missing or unreadable folder; an empty list then deletes
		// nothing.
		if(files == null) {
			// Not a readable directory
			return filesFound;
		}
		for(File file: files) {
			if(file.getName().endsWith((suffix))) {
				filesFound.add(file.getName());
			}
		}

		return filesFound;
	}

	/**
	 * @brief	Format given value into string
	 * 
	 * @param value Value to be formatted
	 * @param divider Divider e.g. 1024
	 * @param unit Unit for the value e.g. KB
	 * @return formated string variable containing the value as string
	 */
	private static String format(final long value, final long divider, final String unit) {
		// Example: value 1536 with divider K (1024) gives 1.5 and is printed as "1.5 KB". The
		// pattern keeps one decimal and groups thousands.
		final double result = divider > 1 ? (double) value / divider : value;
		return new DecimalFormat("#,##0.#").format(result) + " " +unit;
	}

	/**
	 * @brief	Copy file from project resources to given location if it does not exist yet
	 * 
	 * @param sourceFile File to be copied
	 * @param destFile Path where file to be copied
	 */
	private static void copyFromProjectSource(String sourceFile, String destFile) {
		File f = new File(destFile);

		// An existing destination is never overwritten. A missing resource gives a null URL and a
		// NullPointerException that the IOException catch does not handle.
		if(!f.exists()) {
			URL url = ClassLoader.getSystemResource(sourceFile);
			// The streams are closed on every path.
			try (InputStream is = url.openStream(); OutputStream os  = new FileOutputStream(destFile)) {
				byte[] b = new byte[2048];
				int length;

				while ((length = is.read(b)) != -1) {
					os.write(b, 0, length);
				}
			} catch (IOException ex) {
				System.out.println("copyFromProjectSource(" +sourceFile+ ", " +destFile+ ") throws: "+ex.getMessage());
			}
		}
	}

	/**
	 * @brief	Read line from a ProFrame devices configuration file 
	 * 
	 * @param file File to be read
	 * @return	Desired line from the configuration file
	 */
	private static String readLine(File file) {
		String line = "";
		String returnLine = "";
		String computerName = getComputerName();

		// Missing rights only raise the dialog; reading is still attempted and a failure ends in
		// the catch below.
		if(!file.canRead() || !file.canWrite()) {
			accessRightsPromt(file.getPath());
		}

		// Picks the one config line for this host: a first line holding "localhost" or the
		// computer name is kept, and later lines are scanned only while no line with the
		// computer name has been found. A computer-name line wins and stops the scan; a later
		// "localhost" line replaces an earlier pick. Returns "" when nothing matches, the file
		// is empty or reading fails. The reader is closed on every path.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new DataInputStream(new FileInputStream(file))))) {

			// Let's first read first line in order to check if it is localhost or not
			if((line = br.readLine()) != null) {
				if(line.contains("localhost")) {
					returnLine = line;
				} else if(line.contains(computerName)){
					returnLine = line;
				}

				// Not done reading the file yet...
				if(!returnLine.contains(computerName)) {

					while((line = br.readLine()) != null) {

						if(line.contains(computerName)) {
							// Found the host name!
							returnLine = line;
							break;
						}

						if(line.contains("localhost")) {
							returnLine = line;
						}

					} // Whole file read
				}
			}

		} catch (Exception e) {
			System.out.println("readLine(" +file.getName()+ ") throws: " +e.getMessage());
			// Any partial match is dropped, so callers see "" on failure, the same as "no line
			// found".
			returnLine = ""; // Something went wrong, lets erase wrong value
		}

		return returnLine;
	}

	/**
	 * @brief	Parse device IP from config file line
	 * 
	 * @param line The line from which IP is read
	 * @return Parsed IP
	 */
	private static String getIpFromLine(final String line) {
		String ipLine = "";

		if(!line.isEmpty() && line.contains("=")) {
			int startIndx = line.indexOf("=") +1;
			String tempLine = line;

			// Pase out possible comments ';' or '/'
			if(tempLine.contains(";")) {
				tempLine = tempLine.substring(0, tempLine.indexOf(";"));
			} else if(tempLine.contains("/")) {
				tempLine = tempLine.substring(0, tempLine.indexOf("/"));
			}

			if(tempLine.contains(":")) {
				int endIndx = tempLine.indexOf(":");
				// When ':' comes before '=' the IP is left empty.
				if(endIndx > startIndx) {
					ipLine = tempLine.substring(startIndx, endIndx);
				}
			} else {
				ipLine = tempLine.substring(startIndx);
			}
		}

		return ipLine;
	}

	/**
	 * @brief	Parse RECO IP from config file line
	 * 
	 * @param line The line from which RECO IP is read
	 * @return Parsed RECO IP
	 */
	private static String getRecoIpFromLine(final String line) {
		String recoIpLine = "";

		if(!line.isEmpty() && line.contains(";")) {
			int startIndx = line.indexOf(";") +1;
			String tempLine = line.substring(startIndx);

			startIndx = 0;
			if(!tempLine.contains(":") && !tempLine.contains("/")) {
				// parse without port e.g. 192.168.0.1
				recoIpLine = tempLine.substring(startIndx);
			} else {
				// parse with port e.g. 192.168.0.1:61502
				int endIndx;
				if(tempLine.contains(":")) {
					// fetch past IP and before its port
					endIndx = tempLine.indexOf(":");
				} else {
					// parse the line out of any comment after IP...
					endIndx = tempLine.indexOf("/");
				}

				// A ':' or '/' right after ';' leaves the RECO IP empty.
				if(endIndx > startIndx) {
					recoIpLine = tempLine.substring(startIndx, endIndx);
				}
			}
		}

		return recoIpLine;
	}

	/**
	 * @brief	Parse device IP port from config file line
	 * 
	 * @param line The line from which IP port is read
	 * @return Parsed IP port
	 */
	private static String getIpPortFromLine(String line) {
		String ipPort = "";

		if(!line.isEmpty()) {
			// Pase out possible comments ';' or '/'
			if(line.contains(";")) {
				line = line.substring(0, line.indexOf(";"));
			} else if(line.contains("/")) {
				line = line.substring(0, line.indexOf("/"));
			}

			// This takes everything after the first ':' in the kept text. With no ';' and no '/',
			// this includes anything after the port.
			if(line.contains(":")){
				ipPort = line.substring(line.indexOf(":") +1);
			}
		}

		return ipPort;
	}

	/**
	 * @brief	Parse device RECO IP port from config file line
	 * 
	 * @param line The line from which RECO IP port is read
	 * @return Parsed RECO IP port
	 */
	private static String getRecoIpPortFromLine(String line) {
		String RecoIpPort = "";

		if(!line.isEmpty() && line.contains(";")) {

			String recoLine = line.substring(line.indexOf(";"));

			// Pase out possible comments '/'
			if(recoLine.contains("/")) {
				recoLine = recoLine.substring(0, recoLine.indexOf("/"));
			}

			if(recoLine.contains(":")){
				RecoIpPort = recoLine.substring(recoLine.indexOf(":") +1);
			}
		}

		return RecoIpPort;
	}

	/**
	 * @brief	Parse device UIP from config file line
	 * 
	 * @param line The line from which UIP is read
	 * @return Parsed UIP 
	 */
	private static String getBoxPortFromLine(String line) {
		String boxPort = "";

		if(!line.isEmpty()) {
			if(line.contains("/")) {
				// UI box port is stored after first '/' char (after IP port if one is active)
				int startIndx = line.indexOf("/") +1;
				String subLine = line.substring(startIndx);
				if(subLine.contains("/")) {
					boxPort = subLine.substring(0, subLine.indexOf("/"));
				} else {
					boxPort = subLine;
				}
			}
		}

		return boxPort;
	}

	/**
	 * @brief	Parse device Password from config file line
	 * 
	 * @param line The line from which Password is read
	 * @param withBoxPort If true the UIP precedes the password on the line
	 * @return Parsed Password 
	 */
	private static String getPasswordFromLine(String line, boolean withBoxPort) {
		String passWd = "";

		if(!line.isEmpty()) {
			if(line.contains("/")) {
				// password is stored after first '/' char if UI box port is not stored
				int startIndx = line.indexOf("/") +1;
				String subLine = line.substring(startIndx);
				// With a box port the password follows the second '/', so "a/8/pw" gives "pw".
				// Without one it is everything after the first '/', so "a/8/pw" would give "8/pw".
				if(withBoxPort) {
					// fetch the second '/' char and after that the password (possibly empty)
					if(subLine.contains("/")) {
						passWd = subLine.substring(subLine.indexOf("/") +1);
					}

				} else {
					// No box port to skip, fetch everything after this '/'
					passWd = subLine;
				}
			}
		}

		return passWd;
	}

	/**
	 * @brief	Disable device IP address in configuration file by commenting out its line with '#'
	 * 
	 * @param folderPath Path to the configuration file folder
	 * @param fileName Name of the configuration file
	 */
	private static void disableIpFromFile(String folderPath, String fileName) {
		String path = addFilenameToEndOfPath(folderPath, fileName);
		File file = new File(path);

		if(file.exists()) {
			// Only the line for this host is prefixed with '#'. A line already starting with '#'
			// counts as disabled, so it is not prefixed twice.
			if(isIpEnabled(path)) {
				String line = readLine(file);
				if(!line.isEmpty()) {
					line = "#" +line;
					writeLineToFile(file, line);
				}
			}
		}

	}

}
