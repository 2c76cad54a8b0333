package UI;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

import res.Utils;

/**
 * Create GUI with five different device buttons.
 * 
 * Buttons ProSensor, Dixi, ProMax, ProOne and ProLine will open
 * the page where proper calibration parameters can be read in.
 * Button Log will open the log page.
 *
 *
 */
public class DeviceSelection extends JPanel
{
	/**
	 * Serialization id required because JPanel is Serializable.
	 */
	private static final long serialVersionUID = -3361211462983891818L;

	/**
     * Create the panel.
     *
     * Sets the settings of panel and add six buttons to panel.
     */
    public DeviceSelection()
    {
        // A null layout means every button is positioned by the setBounds values alone.
        setLayout(null);
        setBackground(Color.WHITE);
        setBorder(null);
        // The bounds place the panel below the 120-pixel header and give it the 540-pixel page
        // height used by BasePage.
        setBounds(0, 120, 800, 540);

        addProsensorButton();
        addDixiButton();
        addPromaxButton();
        addProoneButton();
        addProlineButton();
        addLogButton();

        // This must run after the buttons are added. It reads the config files and writes to the
        // footer, so the footer must already exist.
        createIpEnabledFooterMsg();
    }

    /**
     * This is adding the Prosensor button into panel.
     *
     * Prosensor button has action listener that will switch page to ProSensor when
     * mouse is clicked.
     */
    private void addProsensorButton()
    {
        JButton btnProsensor = new JButton();
        btnProsensor.setIcon(new ImageIcon(BasePage.class.getResource("/res/prosensor_button.png")));
        // The buttons form a 3x2 grid of 150-pixel squares with 20-pixel gaps: x is 145, 315 or
        // 485 (145 + 150 + 20 = 315), and y is 100 or 270.
        btnProsensor.setBounds(145, 270, 150, 150);
        btnProsensor.setFocusPainted(false);
        btnProsensor.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
            	BasePage.switchPageToProSensor();
            }
        });

        add(btnProsensor);
    }

    /**
     * This is adding the Dixi button into panel.
     *
     * Dixi button has action listener that will switch page to Dixi when
     * mouse is clicked.
     */
    private void addDixiButton()
    {
        JButton btnDixi = new JButton();
        btnDixi.setIcon(new ImageIcon(BasePage.class.getResource("/res/dixi_button.png")));
        btnDixi.setBounds(315, 270, 150, 150);
        btnDixi.setFocusPainted(false);
        btnDixi.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
            	BasePage.switchPageToDixi();
            }
        });

        add(btnDixi);
    }

    /**
     * This is adding the Promax button into panel.
     *
     * Promax button has action listener that will switch page to ProMax when
     * mouse is clicked.
     */
    private void addPromaxButton()
    {
        JButton btnPromax = new JButton();
        btnPromax.setIcon(new ImageIcon(BasePage.class.getResource("/res/promax_button.png")));
        btnPromax.setBounds(145, 100, 150, 150);
        btnPromax.setFocusPainted(false);
        btnPromax.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
            	BasePage.switchPageToPromax();
            }
        });

        add(btnPromax);
    }

    /**
     * This is adding the ProOne button into panel.
     *
     * ProOne button has action listener that will switch page to ProOne when
     * mouse is clicked.
     */
    private void addProoneButton()
    {
        JButton btnProone = new JButton();
        btnProone.setIcon(new ImageIcon(BasePage.class.getResource("/res/proone_button.png")));
        btnProone.setBounds(485, 100, 150, 150);
        btnProone.setFocusPainted(false);
        btnProone.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
            	BasePage.switchPageToProone();
            }
        });

        add(btnProone);
    }

    /**
     * This is adding the Proline button into panel.
     *
     * Proline button has action listener that will switch page to Proline when
     * mouse is clicked.
     */
    private void addProlineButton()
    {
        JButton btnProline = new JButton();
        btnProline.setIcon(new ImageIcon(BasePage.class.getResource("/res/proline_button.png")));
        btnProline.setFocusPainted(false);
        btnProline.setBounds(315, 100, 150, 150);
        btnProline.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
            	BasePage.switchPageToProline();
            }
        });

        add(btnProline);
    }

    /**
     * This is adding the Log button into panel.
     *
     * Log button has action listener that will switch page to Log when
     * mouse is clicked.
     */
    private void addLogButton()
    {
        JButton btnLog = new JButton();
        btnLog.setFocusPainted(false);
        btnLog.setIcon(new ImageIcon(BasePage.class.getResource("/res/log_button.png")));
        // The font has no visible effect because the button shows only an icon and no text.
        btnLog.setFont(new Font("Tahoma", Font.PLAIN, 15));
        btnLog.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
            	BasePage.switchPageToLog();
            }
        });
        btnLog.setBounds(485, 270, 150, 150);

        add(btnLog);
    }

    /**
     * Creates footer message for case when at least one IP is enabled in any
     * of the device configuration files. Shows only the IP and status "enabled".
     */
    private void createIpEnabledFooterMsg()
    {
    	// The first enabled device fills message. Each later enabled device overwrites message2,
    	// so with three or more enabled only the first and the last are shown.
    	String message = "";
    	String message2 = "";

    	// Each call to getConfigFiles reads the ini again, and the file names are resolved inside
    	// that folder.
    	String path = Utils.addFilenameToEndOfPath(BasePage.getConfigFiles(), "ProSensorEthernetConfig.txt");
    	String ip = Utils.readIpFromPath(path);

    	if (Utils.isIpEnabled(path))
    	{
    		if (message.isEmpty())
    		{
    			message += "ProSensor IP: " + ip + " is enabled.";
    		}
    		else
    		{
    			message2 = "ProSensor IP: " + ip + " is enabled.";
    		}
    	}

    	path = Utils.addFilenameToEndOfPath(BasePage.getConfigFiles(), "DixiEthernetConfig.txt");
    	ip = Utils.readIpFromPath(path);

    	if (Utils.isIpEnabled(path))
    	{
    		if (message.isEmpty())
    		{
    			message += "Dixi1/2/3 IP: " + ip + " is enabled.";
    		}
    		else
    		{
    			message2 = "Dixi1/2/3 IP: " + ip + " is enabled.";
    		}
    	}

    	path = Utils.addFilenameToEndOfPath(BasePage.getConfigFiles(), "PromaxEthernetConfig.txt");
    	ip = Utils.readIpFromPath(path);

    	if (Utils.isIpEnabled(path))
    	{
    		if (message.isEmpty())
    		{
    			message += "ProMax IP: " + ip + " is enabled.";
    		}
    		else
    		{
    			message2 = "ProMax IP: " + ip + " is enabled.";
    		}
    	}

    	path = Utils.addFilenameToEndOfPath(BasePage.getConfigFiles(), "ProoneEthernetConfig.txt");
 
    	ip = Utils.readIpFromPath(path);

    	if (Utils.isIpEnabled(path))
    	{
    		if (message.isEmpty())
    		{
    			message += "ProOne IP: " + ip + " is enabled.";
    		}
    		else
    		{
    			message2 = "ProOne IP: " + ip + " is enabled.";
    		}
    	}

    	path = Utils.addFilenameToEndOfPath(BasePage.getConfigFiles(), "ProlineEthernetConfig.txt");
    	ip = Utils.readIpFromPath(path);

    	if (Utils.isIpEnabled(path))
    	{
    		if (message.isEmpty())
    		{
    			message += "Proline IP: " + ip + " is enabled.";
    		}
    		else
    		{
    			message2 = "Proline IP: " + ip + " is enabled.";
    		}
    	}

    	// When no device reports an enabled IP, a single disabled note replaces both lines.
    	if (message.isEmpty())
    	{
    		//If message is empty that means all IP settings are disabled.
    		message = "IP settings are disabled.";
    		message2 = "";
    	}

    	Footer.statusMsg(message, message2);
    }
}
