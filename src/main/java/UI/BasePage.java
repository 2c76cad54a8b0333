package UI;

import exceptions.EmptyIniStringException;
import exceptions.MyUncaughtExceptionHandler;

import ini.IniHandler;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import res.DidapiJNA;
import res.Utils;
import res.Version;

/**
 * The base of the application.
 *
 * The base has navigation buttons that react on user clicks and changes the GUI to
 * given page.
 */
public class BasePage
{
	/**
     * Pages in the application.
     */
    public enum page
    {
        DEVICE_SELECTION,
        PROSENSOR,
        DIXI,
        PROMAX,
        PROONE,
        PROLINE,
        LOG
    };
    public static page currentPage = null;

    private static JFrame m_frame = null;
    private static JPanel m_currentPanel = null;
    private static JScrollPane m_currentScrollPanel = null;
    private static Header m_head = null;
    private static Footer m_foot = null;
    private static boolean m_addBars = false;
    private static IniHandler m_iniHandler;
    private static DidapiJNA m_didapi = null;

    private static String m_pathConfig = null;
    private static String m_DefPathConfig = null;
    private static String m_pathDocs = null;
    private static String m_pathDidapiDll = null;
    private static String m_DefPathCalFiles = null;
    private static String m_DefPathLogFile = null;
    private static String m_pathImageDir = null;
    private static String m_pathDidapiDir = null;
    private static String m_pathDidapiIni = null;
    private static String m_didapiVersion = null;

    private static long m_imagesFreeSpace = 0;

    private static String m_clientName = null;

    private static String m_CalibFiles = null;
    private static String m_defCalibFiles = null;
    private static String m_ConfigFiles = null;
    private static String m_defConfigFiles = null;

    static final Dimension maxSize = new Dimension(800, 760);
    static final Dimension currPaneSize = new Dimension(800, 540);

    /**
     * The main method that calls Header, Footer and DeviceSelection.
     *
     * @param args String
     */
    public static void main(String[] args)
    {
         //create runnable for GUI
        EventQueue.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                	//Setup uncaught exception handler.
                	Thread.UncaughtExceptionHandler uncaughtHandler = new MyUncaughtExceptionHandler();
                	Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);

                	//Add free size in images folder to header.
            		m_didapi = new DidapiJNA();

            		getDidapiStrings();
            		m_imagesFreeSpace = getFreeSpace(BasePage.getImageDirPath());
            		m_clientName = System.getenv("CLIENTNAME");

            		//Start logging utility at startup.
            		m_iniHandler = new IniHandler(getDidapiIniPath());
            		new LogPanel(m_iniHandler);

                	Utils.initOsInfo();
                	// The flag has to be set before new BasePage(), since createFrame and
                	// initialize both read it to pick resizability and the centre wrapper.
                	m_addBars = addScrollBars();

                	// The defaults are read before the current values because readCalibFiles and
                	// readConfigFiles fall back to them when the ini key is empty.
                	m_defCalibFiles = getCalFilesPathDefault();
                	m_defConfigFiles = getConfigPathDefault();

                	m_CalibFiles = readCalibFiles();
                	m_ConfigFiles = readConfigFiles();

                    // This runs last so every static path, the handler and the bar flag are ready
                    // when the header, footer and first page are built.
                    new BasePage();
                }
                catch (Exception e)
                {
                	// On any startup exception the message is printed and shown in a dialog.
                	System.out.println("ERROR main throws: " + e.getMessage());
                	JOptionPane.showMessageDialog(null, "ERROR main throws: " + e.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
                }
            }
        });
    }

    /**
     * Initialize frame, add bars/frames, add navigation buttons and set DeviceSelection as
     * starting page.
     */
    public BasePage()
    {
        m_frame = initialize();
        m_frame.setVisible(true);
    }

    /**
     * Gets available free disk space in folder.
     * @param path - String the path that is used as the base to count the free space
     * @return long - free disk space
     */
    public static long getFreeSpace(String path)
    {
        // File.getFreeSpace returns 0 for a path that does not exist, including the "" that
        // getImageDirPath returns when no path was read.
        File file = new File(path);
        return file.getFreeSpace();
    }

    /**
     * Switch page to DeviceSelection.
     *
     * Remove current panel from container and add new panel to same place after
     * the new panel is updated.
     */
    public static void switchPageToDeviceSelection()
    {
    	// Every switchPageTo method follows the same steps. It removes whichever component
    	// initialize put in CENTER, the scroll pane when m_addBars is set and the bare panel
    	// otherwise, then builds a new page and refreshes the header and footer. m_frame must
    	// already exist, so these methods only work after the constructor has run.
    	currentPage = page.DEVICE_SELECTION;
        Container pane = m_frame.getContentPane();
        // Removing the wrong one of the two components would leave the old page in CENTER under
        // the new one.
        pane.remove(m_addBars ? m_currentScrollPanel : m_currentPanel);

        m_currentPanel = new DeviceSelection();
        m_currentPanel.setPreferredSize(currPaneSize);

        addCurretPanelIntoContainer(pane);

        // The header and footer are updated after the new page is in place. DeviceSelection also
        // writes its own footer status while it is being constructed.
        m_head.updateHeader(currentPage);
        m_foot.updateFooter(currentPage);
    }

    /**
     * Switch page to ProSensorPage.
     *
     * Remove current panel from container and add new panel to same place after
     * the new panel is updated.
     */
    public static void switchPageToProSensor()
    {
    	currentPage = page.PROSENSOR;
        Container pane = m_frame.getContentPane();
        pane.remove(m_addBars ? m_currentScrollPanel : m_currentPanel);

        m_currentPanel = new ProsensorPage(m_iniHandler);
        m_currentPanel.setPreferredSize(currPaneSize);

        addCurretPanelIntoContainer(pane);

        m_head.updateHeader(currentPage);
        m_foot.updateFooter(currentPage);
    }

    /**
     * Switch page to DixiPage.
     *
     * Remove current panel from container and add new panel to same place after
     * the new panel is updated.
     */
    public static void switchPageToDixi()
    {
    	currentPage = page.DIXI;
        Container pane = m_frame.getContentPane();
        pane.remove(m_addBars ? m_currentScrollPanel : m_currentPanel);

        m_currentPanel = new DixiPage(m_iniHandler);
        m_currentPanel.setPreferredSize(currPaneSize);

        addCurretPanelIntoContainer(pane);

        m_head.updateHeader(currentPage);
        m_foot.updateFooter(currentPage);
    }

    /**
     * Switch page to PromaxPage.
     *
     * Remove current panel from container and add new panel to same place after
     * the new panel is updated.
     */
    public static void switchPageToPromax()
    {
    	currentPage = page.PROMAX;
        Container pane = m_frame.getContentPane();
        pane.remove(m_addBars ? m_currentScrollPanel : m_currentPanel);

        m_currentPanel = new PromaxPage(m_iniHandler);
        m_currentPanel.setPreferredSize(currPaneSize);

        addCurretPanelIntoContainer(pane);

        m_head.updateHeader(currentPage);
        m_foot.updateFooter(currentPage);
    }

    /**
     * Switch page to ProonePage.
     *
     * Remove current panel from container and add new panel to same place after
     * the new panel is updated.
     */
    public static void switchPageToProone()
    {
    	currentPage = page.PROONE;
        Container pane = m_frame.getContentPane();
        pane.remove(m_addBars ? m_currentScrollPanel : m_currentPanel);

        m_currentPanel = new ProonePage(m_iniHandler);
        m_currentPanel.setPreferredSize(currPaneSize);

        addCurretPanelIntoContainer(pane);

        m_head.updateHeader(currentPage);
        m_foot.updateFooter(currentPage);
    }

    /**
     * Switch page to ProlinePage.
     *
     * Remove current panel from container and add new panel to same place after
     * the new panel is updated.
     */
    public static void switchPageToProline()
    {
    	currentPage = page.PROLINE;
        Container pane = m_frame.getContentPane();
        pane.remove(m_addBars ? m_currentScrollPanel : m_currentPanel);

        m_currentPanel = new ProlinePage(m_iniHandler);
        m_currentPanel.setPreferredSize(currPaneSize);

        addCurretPanelIntoContainer(pane);

        m_head.updateHeader(currentPage);
        m_foot.updateFooter(currentPage);
    }

    /**
     * Switch page to LogPage.
     *
     * Remove current panel from container and add new panel to same place after
     * the new panel is updated.
     */
    public static void switchPageToLog()
    {
    	currentPage = page.LOG;
        Container pane = m_frame.getContentPane();
        pane.remove(m_addBars ? m_currentScrollPanel : m_currentPanel);

        m_currentPanel = new LogPanel(m_iniHandler);
        m_currentPanel.setPreferredSize(currPaneSize);

        addCurretPanelIntoContainer(pane);

        m_head.updateHeader(currentPage);
        m_foot.updateFooter(currentPage);
    }

    /**
     * Get path to didapi.ini file.
     *
     * @return String contains the path to didapi.ini file
     */
    public static String getDidapiIniPath()
    {
        // These getters return "" instead of null when getDidapiStrings has not set the field, so
        // callers can concatenate or test isEmpty without a null check.
        String retVal = "";

        if (m_pathDidapiIni != null)
        {
            retVal = m_pathDidapiIni;
        }

        return retVal;
    }

    /**
     * Gets the default path to CalibrationFiles folder
     * @return String default path for calibration files.
     */
    public static String getCalFilesPathDefault()
    {
        String retVal = "";

        if (m_DefPathCalFiles != null)
        {
        	retVal = m_DefPathCalFiles;
        }

        return retVal;
    }

    /**
     * Gets path to configfiles.
     *
     * @return configPath String
     */
    public static String getConfigPath()
    {
        String retVal = "";

        if (m_pathConfig != null)
        {
            retVal = m_pathConfig;
        }

        return retVal;
    }

    /**
     * Gets path to default configfiles.
     * @return configPath String
     */
    public static String getConfigPathDefault()
    {
        String retVal = "";

        if (m_DefPathConfig != null)
        {
        	retVal = m_DefPathConfig;
        }

        return retVal;
    }

    /**
     * Gets location of docs.
     *
     * @return String
     */
    public static String getDocsPath()
    {
        String retVal = "";

        if (m_pathDocs != null)
        {
        	retVal = m_pathDocs;
        }

        return retVal;
    }

    /**
     * Gets location of didapi.dll
     *
     * @return String
     */
    public static String getDidapiDllPath()
    {
        String retVal = "";

        if (m_pathDidapiDll!= null)
        {
        	retVal = m_pathDidapiDll;
        }

        return retVal;
    }

    /**
     * Gets location of logfile.
     *
     * @return String
     */
    public static String getDidapiLogPathDefault()
    {
        String retVal = "";

        if (m_DefPathLogFile != null)
        {
        	retVal = m_DefPathLogFile;
        }

        return retVal;
    }

    /**
     * Gets location of image dir
     *
     * @return String
     */
    public static String getImageDirPath()
    {
        String retVal = "";

        if (m_pathImageDir != null)
        {
        	retVal = m_pathImageDir;
        }

        return retVal;
    }

    /**
     * Gets location of didapi dir
     *
     * @return String
     */
    public static String getDidapiDirPath()
    {
        String retVal = "";

        if (m_pathDidapiDir != null)
        {
        	retVal = m_pathDidapiDir;
        }

        return retVal;
    }

    /**
     * Gets free disk space in the images folder.
     *
     * @return m_imagesFreeSpace long
     */
    public static long getImagesFreeSpace()
    {
    	return m_imagesFreeSpace;
    }

    /**
     * Gets didapi version
     *
     * @return String
     */
    public static String getDidapiVersion()
    {
        String retVal = "";

        if (m_didapiVersion != null)
        {
        	retVal = m_didapiVersion;
        }

        return retVal;
    }

    /**
     * Gets the client name read from the CLIENTNAME environment variable.
     * @return String
     */
    public static String getClientName()
    {
    	return m_clientName;
    }

    /**
     * Gets current config files path.
     * @return String
     */
    public static String getConfigFiles()
    {
    	// The ini file is read again on every call, so a value stored by saveConfigFilesPath is
    	// visible right away.
    	m_ConfigFiles = readConfigFiles();
    	return m_ConfigFiles;
    }

    /**
     * Gets default Config files path
     * @return String
     */
    public static String getConfigFilesDefault()
    {
    	return m_defConfigFiles;
    }

    /**
     * Gets Current calib files path
     * @return String
     *
     */
    public static String getCalibFiles()
    {
    	// The ini file is read again on every call, so a value stored by saveCalibFilesPath is
    	// visible right away.
    	m_CalibFiles = readCalibFiles();
    	return m_CalibFiles;
    }

    /**
     * Gets default calib files path
     * @return String
     */
    public static String getCalibFilesDefault()
    {
    	return m_defCalibFiles;
    }

    /**
     * Saves current CalibrationFiles folder path to didapi.ini.
     *
     * @param newPath String
     */
    public static void saveCalibFilesPath(String newPath)
    {
        // An empty path skips the folder creation and access check and is written to the ini as an
        // empty value.
        if (!newPath.isEmpty())
        {
            File testPath = new File(newPath);
            // check is folder exists if not then create it
            if (!testPath.exists())
            {
                testPath.mkdirs();
            }
            //Check file and folder access rights.
            if (!(testPath.canWrite() && testPath.canRead()))
            {
            	Utils.accessRightsPromt(newPath);
            }
        }
        m_iniHandler.addTo("PATHS", "CalibFiles", newPath);
    }


    /**
     * Saves current config files path to didapi.ini.
     * The default path is saved as an empty value.
     *
     * @param newPath String
     */
    public static void saveConfigFilesPath(String newPath)
    {
        if (!newPath.isEmpty())
        {
            File testPath = new File(newPath);
            // check is folder exists if not then create it
            if (!testPath.exists())
            {
                testPath.mkdirs();
            }

            // A path equal to the default is stored as empty, so the ini keeps no copy of the
            // default. On reading, readConfigFiles takes m_defConfigFiles when the handler raises
            // EmptyIniStringException.
            if (newPath.equals(m_DefPathConfig))
            {
            	newPath = "";
            }
        }
        m_iniHandler.addTo("PATHS", "ConfigFiles", newPath);
    }

	/**
	 * Filter didapi.log with given severity and save the result to filteredFile.
	 *
	 * @param logFile String, log file to filter
	 * @param filteredFile String
	 * @param severity int
	 * @return short
	 */
	public static short filterLog(String logFile, String filteredFile,
								  int severity)
	{

		// This uses the DidapiJNA instance created in main. getDidapiStrings has already called
		// exit on it by the time this runs.
		return m_didapi.filterLogfile(0, logFile, filteredFile, severity, 0,0);
	}

    /**
     * This is initialize GUI from where all panels are added.
     *
     * Create frame for the application and add footer and header.
     *
     * @return frame JFrame
     */
    private JFrame initialize()
    {
        JFrame frame = createFrame();

        Container pane = frame.getContentPane();

        m_head = new Header();
        // The heights add up to the frame height: 120 header + 540 page + 80 footer = 740, within
        // the 760-high frame bounds.
        m_head.setPreferredSize(new Dimension(800, 120));
        pane.add(m_head, BorderLayout.PAGE_START);

        // The footer must exist before DeviceSelection is built below, because that constructor
        // posts its IP status through Footer.statusMsg.
        m_foot = new Footer();
        m_foot.setPreferredSize(new Dimension(800, 80));
        pane.add(m_foot, BorderLayout.PAGE_END);

        m_currentPanel = new DeviceSelection();
        m_currentPanel.setPreferredSize(currPaneSize);

        // The CENTER child chosen here must match what the switch methods remove later, so both
        // use m_addBars.
        if (m_addBars)
        {
            m_currentScrollPanel = new JScrollPane(m_currentPanel);
            pane.add(m_currentScrollPanel, BorderLayout.CENTER);
        }
        else
        {
            pane.add(m_currentPanel, BorderLayout.CENTER);
        }

        m_foot.updateFooter(page.DEVICE_SELECTION);

        return frame;
    }

    /**
     * Creates frame for the application.
     *
     * This method is called from initialize().
     * Sets title, icon, bounds and determine: can frame be resized or not,
     * and what happens when default close operation occurs.
     *
     * @return frame JFrame
     */
    private JFrame createFrame()
    {
        JFrame frame = new JFrame();
        frame.setTitle("NORDVIEW Didapi Configuration "+ " " + Version.getApplicationVersion());
        frame.setIconImage(Toolkit.getDefaultToolkit().getImage(BasePage.class.getResource("/res/16x16.png")));
        // The frame size is maxSize, 800x760, placed at screen position 300,100.
        frame.setBounds(300, 100, maxSize.width, maxSize.height);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // The frame can be resized only when scroll bars are used. At the fixed size the content
        // is not scrolled.
        if (!m_addBars)
        {
            frame.setResizable(false);
        }
        return frame;
    }

    /**
     * Determine should the frame have scroll bars or not depending on screen size.
     *
     * @return addBars boolean
     */
    private static boolean addScrollBars()
    {
    	boolean addBars = false;
    	Toolkit toolkit = Toolkit.getDefaultToolkit();
    	Dimension screenSize = toolkit.getScreenSize();

        // The test uses <=, so a screen exactly as large as the frame still gets scroll bars. For
        // example, 1280x720 gets bars because 720 <= 760, while 1920x1080 gets none.
        if (screenSize.height <= maxSize.height || screenSize.width <= maxSize.width)
        {
        	addBars = true;
        }

        return addBars;
    }

    /**
     * Add current panel into container. Scroll panel is added around current panel,
     * if scroll bars are needed due small resolution.
     *
     * @param pane Container
     */
    private static void addCurretPanelIntoContainer(Container pane)
    {
    	if (!m_addBars)
        {
        	pane.add(m_currentPanel, BorderLayout.CENTER);
        }
        else
        {
        	// A new scroll pane wraps each new page, so the removed pane and its old panel are not
        	// reused.
        	m_currentScrollPanel = new JScrollPane(m_currentPanel);
        	pane.add(m_currentScrollPanel, BorderLayout.CENTER);
        }
    }

    /**
     * Gets Didapi dll strings, frees DLL again.
     */
    private static void getDidapiStrings()
    {
    	// The DLL is initialized only to read its strings and is released again with exit at the
    	// end of this method.
    	int retVal = m_didapi.initialize();

		//Check values of retVal, 1 means successful initialization
		if (retVal != 1)
		{
			if (retVal == 4)
			{
		        JOptionPane.showMessageDialog(null, "Didapi -dll operating system error occured (DIDAPI_OS_ERROR).\nWinsock initialization failed." ,"ERROR", JOptionPane.ERROR_MESSAGE);
			}
			else if (retVal == 16)
			{
		        JOptionPane.showMessageDialog(null, "Didapi -dll file not open error occured (DIDAPI_FILE_NOT_OPENED).\nCould not verify that didapi.ini exists." ,"ERROR", JOptionPane.ERROR_MESSAGE);
			}
			else if (retVal == 222)
			{
		        JOptionPane.showMessageDialog(null, "Didapi -dll didapi.log error occured (DIDAPI_FILE_DIDAPILOG_ERROR).\nCould not verify write access to Logs -dir or open didapi.log-file there.", "ERROR", JOptionPane.ERROR_MESSAGE);
			}
			else if (retVal == 220)
			{
		        JOptionPane.showMessageDialog(null, "Didapi -dll image dir error occured (DIDAPI_FILE_IMAGEDIR_ERROR).\nCould not verify write access images -dir.", "ERROR", JOptionPane.ERROR_MESSAGE);
			}
			else if (retVal == 224)
			{
		        JOptionPane.showMessageDialog(null, "Didapi -dll temp dir error occured (DIDAPI_FILE_TEMPDIR_ERROR).\nCould not verify write access to user's temp -dir.", "ERROR", JOptionPane.ERROR_MESSAGE);
			}
		}

		//Get Didapi version string
		m_didapiVersion = m_didapi.getVersion();

		m_pathImageDir = Utils.trimPath(m_didapi.getString(1));
		m_pathDidapiDll = Utils.trimPath(m_didapi.getString(10));
		m_pathConfig = Utils.trimPath(m_didapi.getString(11));
		m_DefPathConfig =  Utils.trimPath(m_didapi.getString(16));
		m_DefPathCalFiles = Utils.trimPath(m_didapi.getString(15));
		m_DefPathLogFile = Utils.trimPath(m_didapi.getString(14));
		m_pathDidapiDir = Utils.trimPath(m_didapi.getString(13));
		m_pathDocs = Utils.trimPath(m_didapi.getString(20));
		// The docs path is the returned directory with "Docs" appended.
		m_pathDocs = Utils.addFilenameToEndOfPath(m_pathDocs , "Docs");
		m_pathDidapiIni = Utils.trimPath(m_didapi.getString(6));

		// The exit call comes after all getString calls. Any getString placed after it would run
		// against a released DLL.
		m_didapi.exit();
    }

    /**
     * Reads in current config files path from didapi.ini.
     *
     * If key is not found default path is used.
     *
     */
    private static String readConfigFiles()
    {
    	String retVal = "";
    	String sect = "PATHS";
    	String key = "ConfigFiles";

    	try
    	{
    		retVal = m_iniHandler.getStringKeyValue(sect, key);
    	}
    	catch (EmptyIniStringException e)
    	{
    		retVal = m_defConfigFiles;
    	}

		return retVal;
    }

    /**
     * Reads in current calibration files path from didapi.ini.
     *
     * If key is not found default path is used.
     *
     */
    private static String readCalibFiles()
    {
    	String retVal = "";
    	String sect = "PATHS";
    	String key = "CalibFiles";

    	try
    	{
    		retVal = m_iniHandler.getStringKeyValue(sect, key);
    	}
    	catch (EmptyIniStringException e)
    	{
    		retVal = m_defCalibFiles;
    	}

		return retVal;
    }
}
