package UI;

import exceptions.EmptyIniStringException;

import ini.IniHandler;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import res.PmCalibrationFileFilter;
import res.Utils;

/**
 * LogPanel includes GUI-parts to set log-file location, log level,
 * workstation ID and calibration file location.
 */

public class LogPanel extends JPanel {
	private static final long serialVersionUID = -5226635090935896075L;

	/**
	 * All state is static and shared by every LogPanel. A second constructor call replaces the
	 * handler and reloads the values.
	 */
	private static boolean m_isDirty = false;
	private static IniHandler m_iniHandler = null;

	/* ini variables */
	private static int Ini_LogLevel = -1;
	private static String Ini_LogFilePath = "";
	private static String Ini_WorkstationID = "";

	/* Default Ini values if not defined in Didapi.ini */
	public static final int defIni_LogLevel = 1;
	public static final String defIni_LogFilePath = BasePage
			.getDidapiLogPathDefault();
	public static final String defIni_WorkstationID = "";

	private static String m_logFileName = "";

	/**
	 * Null means the calibration path is unchanged. An empty string means the default location.
	 * Any other text is a new path that updateCalibPath writes on save.
	 */
	private static String m_newCalibPath = null;

	/**
	 * Constructor. Does not create log file until action demands it.
	 * 
	 * @param iniHandler
	 *            to be used to set ini values
	 */
	public LogPanel(IniHandler iniHandler) {
		// a reopened panel starts from the saved values
		m_isDirty = false;
		m_newCalibPath = null;

		// Without a handler, the static values keep their initial contents. The log level is then
		// -1 until createChooseLogLvPane forces it to 1.
		if (null != iniHandler) {
			m_iniHandler = iniHandler;
			readLogIniValues();
		} else {
			System.out.println("ERROR, cannot read/write to Didapi.in file");
		}

		setBounds(0, 120, 800, 540);
		setLayout(null);
		setBackground(Color.WHITE);
		setFocusable(false);
		createLogFilePanel();
		createCalibPanel();
	}

	/**
	 * Save all changed ini-values found in this class
	 */
	public static void saveAllIniValues() {

		if (m_iniHandler == null) {
			System.out.println("ERROR, cannot write to Didapi.ini file");
			return;
		}

		// Save Calibration files path
		updateCalibPath();

		// The order matters: the calibration path is stored first, then LogLevel, LogFilePath and
		// WorkstationID, and the log file name is rebuilt last from the saved ID.
		m_iniHandler.addTo("LOGFILE", "LogLevel", Ini_LogLevel);

		// A path equal to the default is stored as an empty string, so the ini keeps no explicit
		// path and follows the default location. readLogFilePath turns an empty value back into
		// the default path.
		if (Ini_LogFilePath.equals(defIni_LogFilePath)) {
			Ini_LogFilePath = "";
		}

		m_iniHandler.addTo("LOGFILE", "LogFilePath", Ini_LogFilePath);

		// When a path is set, the directory is created at save time so the log can be written
		// there at once. An empty path skips this.
		if (!Ini_LogFilePath.isEmpty()) {
			File newLogFilePath = new File(Ini_LogFilePath);
			// if directory doesn't exist, create it
			if (!newLogFilePath.exists()) {
				newLogFilePath.mkdirs();
			}
		}

		m_iniHandler.addTo("LOGFILE", "WorkstationID", Ini_WorkstationID);

		// Create logFileName including Workstation ID if exists
		m_logFileName = logFileName(Ini_WorkstationID);
	}

	/**
	 * Returns true, if this class has been manipulated
	 * 
	 * @return manipulation flag state
	 */
	public static boolean isDirty() {
		return m_isDirty;
	}

	/**
	 * Clear manipulation flag
	 */
	public static void cleanDirty() {
		m_isDirty = false;
	}

	/**
	 * Returns log file path read from ini or, if empty, the default log path
	 * 
	 * @return log file path
	 */
	public static String getDidapiLogPath() {

		// Each call reads the ini, so the result reflects saved values only; unsaved panel edits
		// held in the static fields are left as they are.
		String path = readLogFilePath("LOGFILE");

		if (path.isEmpty()) {
			path = defIni_LogFilePath;
		}

		path = Utils.addFilenameToEndOfPath(path, logFileName(readWorkstationID("LOGFILE")));

		return path;
	}

	/*
	 * PRIVATE FUNCTIONS
	 */

	/**
	 * Create log file settings panel.
	 */
	private void createLogFilePanel() {
		JLayeredPane logFilePane = new JLayeredPane();
		logFilePane.setBounds(10, 10, 760, 340);
		logFilePane.setBorder(new TitledBorder(null, "Log file",
				TitledBorder.LEADING, TitledBorder.TOP, null, null));
		add(logFilePane);

		createChooseLogLvPane(logFilePane);

		JTextField pathLog = createLogPath(logFilePane);

		createOpenLogButton(logFilePane);

		createSaveAsButton(logFilePane);

		createBrowseLogButton(logFilePane, pathLog);

		createDefaultLogPathButton(logFilePane, pathLog);


		createWorkstationId(logFilePane);
	}

	/**
	 * Helper function. Copies the content of one file to another, line by line
	 * 
	 * @param fileToRead
	 *            path to file where save as -content is read
	 * @param fileToWrite
	 *            path to file new content is written
	 * @return true if succeed otherwise false.
	 */
	private boolean saveFileFromTo(File fileToRead, File fileToWrite) {

		boolean retVal = false;

		try {
			// A copy onto the log file itself leaves it as it is.
			if (fileToWrite.getCanonicalFile().equals(fileToRead.getCanonicalFile())) {
				return true;
			}
			// Any existing target is deleted and recreated, so the copy fully replaces its old
			// content.
			if (!fileToWrite.exists()) {
				fileToWrite.createNewFile();
			} else {
				fileToWrite.delete();
				fileToWrite.createNewFile();
			}

			// The streams are closed on every path, an IOException too.
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(new DataInputStream(
					new FileInputStream(fileToRead))));
					PrintWriter writer = new PrintWriter(new FileWriter(fileToWrite))) {
				String strLine;
				// The copy goes line by line through println, so line endings in the copy are those
				// of the running platform. The result is true only when the whole copy finished
				// without an IOException.
				while ((strLine = reader.readLine()) != null) {
					writer.println(strLine);
				}
			}
			retVal = true;

		} catch (FileNotFoundException e) {
			System.out
					.println("ERROR: saveFileFromTo() throws FileNotFoundException: "
							+ e.getMessage());
		} catch (IOException e) {
			System.out
					.println("ERROR: saveFileFromTo() throws IOException: "
							+ e.getMessage());
		}
		return retVal;
	}

	/**
	 * Creates open Didapi.log button
	 * 
	 * @param logFilePane
	 *            layeredpane where widgets are added
	 */
	private void createOpenLogButton(JLayeredPane logFilePane) {
		JButton btnOpen = new JButton("Open Didapi.log");
		btnOpen.setToolTipText("Open Didapi.log -file to default editor");
		btnOpen.setBounds(570, 175, 155, 23);

		btnOpen.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {

				String path = createLogFilePath();

				if (!path.isEmpty()) {
					File logFile = new File(path);
					// createLogFilePath normally creates the file, so this branch is reached only
					// when that creation did not produce it.
					if (logFile.exists()) {
						Utils.openFile(logFile);
					} else {
						System.out
								.println("ERROR: Cannot open or create log-file: "
										+ path);
					}
				} else {
					System.out.println("ERROR: Cannot create log file path.");
				}
			}
		});
		logFilePane.add(btnOpen);
	}

	/**
	 * Create "Save copy as" button
	 * 
	 * @param logFilePane
	 *            layeredpane where widget is added
	 */
	private void createSaveAsButton(JLayeredPane logFilePane) {
		JButton btnSaveCopyAs = new JButton("Save copy as...");
		btnSaveCopyAs.setToolTipText("Save and rename Didapi.log -file to chosen folder");
		btnSaveCopyAs.setBounds(570, 203, 155, 23);

		final JFileChooser fc = new JFileChooser();
		fc.setDialogTitle("Save Didapi.log file as...");
		// The dialog starts at the first file system root reported by the platform.
		fc.setCurrentDirectory(File.listRoots()[0]);

		btnSaveCopyAs.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {

				int retVal = fc.showSaveDialog(null);
				if (retVal == JFileChooser.APPROVE_OPTION) {

					File saveAsFile = fc.getSelectedFile();
					String toSavePath = saveAsFile.getPath();
					// ".log" is appended when the chosen file name has no dot; a dot in a folder
					// name, as in "C:\my.dir\copy", does not count.
					if (!saveAsFile.getName().contains(".")) {
						saveAsFile = new File(toSavePath + ".log");
					}
					// The copy is taken from the current log file, which createLogFilePath creates
					// empty if it does not exist yet.
					String path = createLogFilePath();

					if (!path.isEmpty()) {

						File logFile = new File(path);

						if (!saveFileFromTo(logFile, saveAsFile)) {
							System.out
									.println("ERROR: Save copy as -button failed to read or write a file.");
						}
					} else {
						System.out.println("ERROR: Cannot create log file path.");
					}
				}
			}
		});
		logFilePane.add(btnSaveCopyAs);
	}

	/**
	 * Create "Browse alternative file path" button
	 * 
	 * @param logFilePane
	 *            layeredpane where widget is added
	 * @param pathLog
	 *            path text field
	 */
	private void createBrowseLogButton(JLayeredPane logFilePane,
			JTextField pathLog) {
		JButton btnBrowseLogPath = new JButton("Browse...");
		btnBrowseLogPath.setBounds(570, 231, 155, 23);
		btnBrowseLogPath.setToolTipText("Browse alternative location for Didapi.log -file");
		final JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fc.setDialogTitle("Browse Didapi.log file path");
		fc.setCurrentDirectory(File.listRoots()[0]);
		fc.setApproveButtonText("Select path");

		btnBrowseLogPath.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int returnVal = fc.showOpenDialog(pathLog);
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					Footer.enableApplyButton();
					m_isDirty = true;
					// The chosen directory becomes the log path at once, and the text field is
					// updated to match. Setting the text also fires the field's listener with the
					// same value.
					Ini_LogFilePath = fc.getSelectedFile().toString();
					pathLog.setText(Ini_LogFilePath);
				}
			}

		});
		logFilePane.add(btnBrowseLogPath);
	}

	/**
	 * Create "Default" button
	 * 
	 * @param logFilePane
	 *            layeredpane where widget is added
	 * @param pathLog
	 *            path text field
	 */
	private void createDefaultLogPathButton(JLayeredPane logFilePane,
			JTextField pathLog) {
		JButton btnDefaultLocation = new JButton("Default location");
		btnDefaultLocation.setToolTipText("Sets path to Didapi default folder");
		btnDefaultLocation.setBounds(570, 259, 155, 23);
		btnDefaultLocation.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Ini_LogFilePath is cleared first. setText then fires the document listener,
				// which stores the default path text and marks the panel dirty. On save,
				// saveAllIniValues maps that default back to an empty string.
				Ini_LogFilePath = "";
				pathLog.setText(defIni_LogFilePath);
			}
		});
		logFilePane.add(btnDefaultLocation);
	}

	/**
	 * Create log path JTextFields
	 * 
	 * @param logFilePane
	 *            layeredpane where widget is added
	 * @return new log file path text field
	 */
	private JTextField createLogPath(JLayeredPane logFilePane) {
		JTextField txtLogPath = new JTextField();
		txtLogPath.setEditable(false);
		txtLogPath.setFocusable(false);
		txtLogPath.setBorder(null);
		txtLogPath.setBackground(Color.WHITE);
		txtLogPath.setText("Log file (Dipapi.log) path:");
		txtLogPath.setBounds(50, 150, 230, 22);
		logFilePane.add(txtLogPath);
		txtLogPath.setColumns(10);

		final JTextField pathLog = new JTextField();
		if (!Ini_LogFilePath.isEmpty()) {
			pathLog.setText(Ini_LogFilePath);
		} else {
			pathLog.setText(defIni_LogFilePath);
		}
		pathLog.setBounds(70, 175, 470, 22);
		logFilePane.add(pathLog);
		pathLog.setColumns(10);
		// Every edit marks the panel dirty and enables Apply. The typed text is stored as-is and
		// is checked only on save or use.
		pathLog.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
				Ini_LogFilePath = pathLog.getText();
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
				Ini_LogFilePath = pathLog.getText();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
				Ini_LogFilePath = pathLog.getText();
			}
		});

		return pathLog;
	}

	/**
	 * Create choose log level pane
	 * 
	 * @param logFilePane
	 *            layeredpane where widget is added
	 */
	private void createChooseLogLvPane(JLayeredPane logFilePane) {
		JLayeredPane logLvlPane = new JLayeredPane();
		logLvlPane.setBounds(47, 20, 230, 85);
		logLvlPane.setBorder(new TitledBorder(null, "Choose log level:",
				TitledBorder.LEADING, TitledBorder.TOP, null, null));
		logFilePane.add(logLvlPane);

		final JRadioButton rdbtnNormal = new JRadioButton("Normal");
		rdbtnNormal.setBackground(Color.WHITE);
		rdbtnNormal.setBounds(10, 20, 150, 25);

		final JRadioButton rdbtnFull = new JRadioButton(
				"Full/debug (recommended)");
		rdbtnFull.setBackground(Color.WHITE);
		rdbtnFull.setBounds(10, 40, 210, 25);
		logLvlPane.add(rdbtnFull);

		ButtonGroup group = new ButtonGroup();
		group.add(rdbtnNormal);
		group.add(rdbtnFull);

		// Fall back to full log level if the value is out of range
		if (Ini_LogLevel < 0 || Ini_LogLevel > 1) {
			Ini_LogLevel = 1;
			m_isDirty = true;
		}

		setLogLvRdioButton(rdbtnNormal, rdbtnFull);
		logLvlPane.add(rdbtnNormal);

		rdbtnNormal.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				rdbtnNormal.setSelected(true);
				Ini_LogLevel = 0;
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		rdbtnFull.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				rdbtnFull.setSelected(true);
				Ini_LogLevel = 1;
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
	}

	/**
	 * Set log level value in JRadioButtons
	 * 
	 * @param rdbtnNormal
	 *            normal log level button
	 * @param rdbtnFull
	 *            full log level button
	 */
	private void setLogLvRdioButton(JRadioButton rdbtnNormal,
			JRadioButton rdbtnFull) {
		// Only 0 and 1 select a button. The range check in createChooseLogLvPane runs before this,
		// so one of them always applies.
		if (Ini_LogLevel == 0) {
			rdbtnNormal.setSelected(true);
			rdbtnFull.setSelected(false);
		} else if (Ini_LogLevel == 1) {
			rdbtnFull.setSelected(true);
			rdbtnNormal.setSelected(false);
		}
	}

	/**
	 * Add Workstation ID -JTextField
	 * 
	 * @param logFilePane
	 *            layeredpane where widget is added
	 */
	private void createWorkstationId(JLayeredPane logFilePane) {
		JTextField txtWorkstationId = new JTextField();
		txtWorkstationId.setEditable(false);
		txtWorkstationId.setFocusable(false);
		txtWorkstationId.setBorder(null);
		txtWorkstationId.setBackground(Color.WHITE);
		txtWorkstationId.setText("Workstation ID:");
		txtWorkstationId.setBounds(50, 271, 250, 22);
		logFilePane.add(txtWorkstationId);
		txtWorkstationId.setColumns(10);

		final JTextField workstationId = new JTextField();
		workstationId.setText(Ini_WorkstationID);
		workstationId.setBounds(70, 296, 470, 22);
		logFilePane.add(workstationId);
		workstationId.setColumns(10);
		// Every edit stores the raw text. Whitespace is stripped only when the log file name is
		// built.
		workstationId.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
				Ini_WorkstationID = workstationId.getText();
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
				Ini_WorkstationID = workstationId.getText();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
				Ini_WorkstationID = workstationId.getText();
			}
		});

	}


	private void createCalibPanel() {
		JLayeredPane calibPane = new JLayeredPane();
		calibPane.setBounds(10, 360, 760, 130);
		calibPane.setBorder(new TitledBorder(null, "Calibration",
				TitledBorder.LEADING, TitledBorder.TOP, null, null));
		add(calibPane);

		final JTextField pathCalib = createCalibFilePathTextfields(calibPane);

		createBrowseCalibFilesBtn(calibPane, pathCalib);

		createDefaultLocationButton(calibPane, pathCalib);


		createInstallCalibrationFilesButton(calibPane);
	}

	private JTextField createCalibFilePathTextfields(JLayeredPane calibPane) {
		JTextField txtPathCalib = new JTextField();

		txtPathCalib.setEditable(false);
		txtPathCalib.setFocusable(false);
		txtPathCalib.setBorder(null);
		txtPathCalib.setBackground(Color.WHITE);
		txtPathCalib.setText("Calibration file path:");
		txtPathCalib.setBounds(50, 25, 158, 22);
		calibPane.add(txtPathCalib);
		txtPathCalib.setColumns(10);

		final JTextField pathCalib = new JTextField();

		pathCalib.setText(BasePage.getCalibFiles());

		pathCalib.setBounds(70, 50, 470, 22);
		pathCalib.setColumns(10);
		// Any edit, including the text set by the Browse and Default buttons, records the text as
		// a pending calibration path.
		pathCalib.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
				m_newCalibPath = pathCalib.getText();
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
				m_newCalibPath = pathCalib.getText();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
				m_newCalibPath = pathCalib.getText();
			}
		});
		calibPane.add(pathCalib);
		return pathCalib;
	}

	private void createBrowseCalibFilesBtn(JLayeredPane calibPane,
			final JTextField txtPathCalib) {
		JButton btnBrowseCalibPath = new JButton("Browse...");
		btnBrowseCalibPath
				.setToolTipText("Browse alternative location for sensor calibration files");
		btnBrowseCalibPath.setBounds(570, 49, 155, 23);

		// Browse button is enabled only if the platform supports browsing
		// The button depends on the platform's Desktop BROWSE support, even though it opens a
		// JFileChooser.
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
			btnBrowseCalibPath.setEnabled(true);
		} else {
			btnBrowseCalibPath.setEnabled(false);
		}

		final JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fc.setDialogTitle("Browse calibration file path");
		fc.setCurrentDirectory(File.listRoots()[0]);
		fc.setApproveButtonText("Select path");
		btnBrowseCalibPath.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int returnVal = fc.showOpenDialog(txtPathCalib);
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					Footer.enableApplyButton();
					m_isDirty = true;
					m_newCalibPath = fc.getSelectedFile().toString();
					txtPathCalib.setText(m_newCalibPath);
				}
			}
		});
		calibPane.add(btnBrowseCalibPath);
	}

	private void createDefaultLocationButton(JLayeredPane calibPane,
			final JTextField pathCalib) {
		JButton btnDefaultLocation = new JButton("Default location");
		btnDefaultLocation.setToolTipText("Sets path to Didapi default folder");
		btnDefaultLocation.setBounds(570, 77, 155, 23);
		btnDefaultLocation.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// The order matters here. setText fires the document listener, which sets
				// m_newCalibPath to the default path text. It is then overwritten with an empty
				// string, so the default location is what gets saved.
				m_isDirty = true; 
				pathCalib.setText(BasePage.getCalibFilesDefault());
				m_newCalibPath = "";

			}
		});
		calibPane.add(btnDefaultLocation);
	}

	private void createInstallCalibrationFilesButton(JLayeredPane calibPane) {
		JButton btnInstall = new JButton("Install calibration files");
		btnInstall.setToolTipText("Copies selected calibration file(s) to correct folder");
		btnInstall.setBounds(70, 77, 170, 23);
		final JFileChooser fc = new JFileChooser();
		fc.setDialogTitle("Select Examplemed calibration file(s) to install");
		fc.addChoosableFileFilter(new PmCalibrationFileFilter());

		fc.setCurrentDirectory(File.listRoots()[0]);
		fc.setMultiSelectionEnabled(true);
		btnInstall.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				int retVal = fc.showDialog(LogPanel.this, "Install");
				if (retVal == JFileChooser.APPROVE_OPTION) {

					/* If last character is not a path separator add it */
					String path = BasePage.getCalibFiles();
					if (!path.endsWith("\\") && !path.endsWith("/")) {
						path += File.separatorChar;
					}

					File[] files = fc.getSelectedFiles();
					for (int ii = 0; ii < files.length; ii++) {

						Utils.copyfile(files[ii].toString(), path
								+ files[ii].getName());
					}
					// Clears the selection so the next dialog starts without the previous files
					// chosen.
					fc.setSelectedFile(null);
				} else if (retVal == JFileChooser.CANCEL_OPTION) {
					System.out.println("Operation cancelled");
				}
			}
		});
		calibPane.add(btnInstall);

	}

	/**
	 * Reloads all three settings from the ini handler and replaces any values edited in the panel
	 * that are not yet saved. Does nothing while no handler has been given.
	 */
	private static void readLogIniValues() {
		if (m_iniHandler == null)
			return;

		Ini_LogLevel = readLogLevel();
		Ini_LogFilePath = readLogFilePath("LOGFILE");
		Ini_WorkstationID = readWorkstationID("LOGFILE");

		// Create logFileName including Workstation ID if exists
		m_logFileName = logFileName(Ini_WorkstationID);
	}

	/**
	 * Log file name including the Workstation ID, without its spaces, if one is set.
	 *
	 * @param workstationId Workstation ID
	 * @return Didapi_<ID>.log or Didapi.log
	 */
	private static String logFileName(String workstationId) {
		String id = workstationId.replaceAll("\\s", "");
		return id.isEmpty() ? "Didapi.log" : "Didapi_" + id + ".log";
	}

	/**
	 * A missing key, an empty value or a number outside 0..1 all give 1, the full/debug level.
	 * Only 0 and 1 are ever returned.
	 */
	private static int readLogLevel() {
		int retVal = 0;
		final String sect = "LOGFILE";
		final String key = "LogLevel";

		if (m_iniHandler.isKey(sect, key)) {
			try {
				retVal = m_iniHandler.getIntKeyValue(sect, key);

				if (retVal < 0 || retVal > 1) {
					retVal = 1;
				}
			} catch (EmptyIniStringException e) {
				System.out.println(e.getMessage());
				retVal = 1;
			}
		} else {
			retVal = 1;
		}
		return retVal;
	}

	/**
	 * An empty value gives the default log path rather than an empty string.
	 */
	private static String readLogFilePath(String sect) {
		String retVal = "";
		final String key = "LogFilePath";

		try {
			retVal = m_iniHandler.getStringKeyValue(sect, key);
		} catch (EmptyIniStringException e) {
			retVal = defIni_LogFilePath;
		}
		return retVal;
	}

	private static String readWorkstationID(String sect) {
		String retVal = "";
		final String key = "WorkstationID";

		try {
			retVal = m_iniHandler.getStringKeyValue(sect, key);
		} catch (EmptyIniStringException e) {
			retVal = "";
		}
		return retVal;
	}


	/**
	 * Builds the full log file path, creating the directory and an empty log file when they do not
	 * exist. Returns an empty string if the file cannot be created. If the file exists but is not
	 * readable and writable, the user is prompted instead.
	 */
	private String createLogFilePath() {
		String path = Utils.trimPath(Ini_LogFilePath);

		// An empty or trimmed-away path falls back to the default log directory.
		if (path.isEmpty()) {
			path = Utils.trimPath(defIni_LogFilePath);
		}

		File newFolder = new File(path);
		// if directory doesn't exist, create it
		if (!newFolder.exists()) {
			newFolder.mkdirs();
		}

		// The file name is empty until the ini has been read at least once. Reading it here also
		// reloads the other settings from the ini.
		if (m_logFileName.isEmpty()) {
			readLogIniValues();
		}

		path = Utils.addFilenameToEndOfPath(path, m_logFileName);
		File newLogFile = new File(path);
		// if file doesn't exists, then create it
		if (!newLogFile.exists()) {
			try {
				newLogFile.createNewFile();
			} catch (IOException e) {
				System.out
						.println("ERROR: cannot create new log file: " + path);
				System.out.println("Throws: " + e.getMessage());
				path = "";
			}
		} else {
			if (!newLogFile.canRead() || !newLogFile.canWrite()) {
				Utils.accessRightsPromt(newLogFile.getPath());
			}
		}
		return path;
	}
	/* Write new path to calibration files to Didapi.ini file */
	private static void updateCalibPath() {
		
		// The pending path is written only once and then reset to null, so a later save without
		// edits leaves the stored path unchanged.
		if (m_newCalibPath != null) {
			BasePage.saveCalibFilesPath(m_newCalibPath);
			m_newCalibPath = null;

		}
	}

}
