/*
 * Builds a Swing "Image processing" settings tab and keeps its widgets in step with the static
 * Ini_ fields of DimaxImageProcessingTabIni. createImagepTab must run first: it creates the
 * DimaxImageProcessingTabIni instance, clears the page-dependent widget references and calls the
 * sub-tab builders. Each builder creates widgets, seeds them from the Ini_ fields and attaches
 * listeners that write user changes back, set the shared isDirty flag and call
 * Footer.enableApplyButton. Per-pane coupling methods keep auto levels and logarithmic mapping
 * exclusive, and the public update methods parse, range-check and round the numeric fields into
 * the Ini_ fields.
 */
package UI;

import ini.DimaxImageProcessingTabIni;
import ini.IniHandler;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import res.Resources;
import res.Utils;

/**
 * Every member is static, so the class holds one set of widgets at a time; a later createImagepTab
 * call points each rebuilt widget reference at the new tab's widgets.
 */
public class DimaxImageProcessingTab {

	/**
	 * Replaced on each createImagepTab call. Its instance methods supply the S-curve name lists
	 * and restore most defaults, while the setting values themselves are read and written as
	 * static fields of DimaxImageProcessingTabIni.
	 */
	private static DimaxImageProcessingTabIni m_iniValues = null;
	/**
	 * One change flag for all sub-tabs. Listeners set it and only cleanDirty clears it; setText
	 * and setSelected calls made by code also set it, because they fire the same listeners as user
	 * edits.
	 */
	private static boolean isDirty = false;
	/**
	 * The _D2P widgets are built by the Panoramic sub-tab, which exists on every page, so each
	 * createImagepTab call replaces them.
	 */
	private static JCheckBox m_chckbxDice_D2P = null;
	private static JCheckBox m_autoLevels_D2P = null;
	private static JTextField m_txtBlack_D2P = null;
	private static JFormattedTextField m_blackValue_D2P = null;
	private static JTextField m_txtWhite_D2P = null;
	private static JFormattedTextField m_whiteValue_D2P= null;
	private static JTextField m_txtMid_D2P= null;
	private static JFormattedTextField m_midValue_D2P= null;
	private static JCheckBox m_logMap_D2P= null;
	private static JTextField m_txtScurve_D2P= null;
	private static JComboBox m_scurveValue_D2P= null;
	private static JCheckBox m_chckbxAgc_D2P= null;
	/**
	 * The _D2B widgets belong to the Bitewing sub-tab, which is built on every page and has the
	 * same layout as the Panoramic one.
	 */
	private static JCheckBox m_chckbxDice_D2B= null;
	private static JCheckBox m_autoLevels_D2B= null;
	private static JTextField m_txtWhite_D2B= null;
	private static JFormattedTextField m_whiteValue_D2B= null;
	private static JTextField m_txtBlack_D2B= null;
	private static JFormattedTextField m_blackValue_D2B= null;
	private static JTextField m_txtMid_D2B= null;
	private static JFormattedTextField m_midValue_D2B= null;
	private static JCheckBox m_logMap_D2B= null;
	private static JTextField m_txtScurve_D2B= null;
	private static JComboBox m_scurveValue_D2B= null;
	private static JCheckBox m_chckbxAgc_D2B= null;
	/**
	 * The _D2T widgets belong to the TOMO and TMJ sub-tab, also built on every page.
	 */
	private static JCheckBox m_chckbxDice_D2T= null;
	private static JCheckBox m_autoLevels_D2T= null;
	private static JTextField m_txtWhite_D2T= null;
	private static JFormattedTextField m_whiteValue_D2T= null;
	private static JTextField m_txtBlack_D2T= null;
	private static JFormattedTextField m_blackValue_D2T= null;
	private static JTextField m_txtMid_D2T= null;
	private static JFormattedTextField m_midValue_D2T= null;
	private static JCheckBox m_logMap_D2T= null;
	private static JTextField m_txtScurve_D2T= null;
	private static JComboBox m_scurveValue_D2T= null;
	private static JCheckBox m_chckbxAgc_D2T= null;
	/**
	 * The _PC widgets exist only when the ProCeph sub-tab is built, which happens on the PROMAX
	 * page; elsewhere they stay null and the null checks in the update methods skip them.
	 */
	private static JCheckBox m_SoftTissueEnabled_PC= null;
	private static JTextField m_SoftTissueTxt_PC= null;
	private static JFormattedTextField m_softTissueScale_PC= null;
	private static JCheckBox m_logMap_PC= null;
	private static JTextField m_txtScurve_PC= null;
	private static JComboBox m_scurveValue_PC= null;
	private static JCheckBox m_chckbxDice_PC= null;
	private static JCheckBox m_autoLevels_PC= null;
	private static JTextField m_txtWhite_PC= null;
	private static JFormattedTextField m_whiteValue_PC= null;
	private static JTextField m_txtBlack_PC= null;
	private static JFormattedTextField m_blackValue_PC= null;
	private static JTextField m_txtMid_PC= null;
	private static JFormattedTextField m_midValue_PC= null;
	/**
	 * These two unsuffixed soft-tissue widgets and the whole _D2C set belong to the Cephalostatic
	 * sub-tab, which is skipped on the PROONE page.
	 */
	private static JCheckBox m_SoftTissueEnabled= null;
	private static JTextField m_SoftTissueTxt= null;
	private static JFormattedTextField m_softTissueScale= null;
	private static JCheckBox m_logMap_D2C= null;
	private static JTextField m_txtScurve_D2C= null;
	private static JComboBox m_scurveValue_D2C= null;
	private static JCheckBox m_chckbxDice_D2C= null;
	private static JCheckBox m_autoLevels_D2C= null;
	private static JTextField m_txtWhite_D2C= null;
	private static JFormattedTextField m_whiteValue_D2C= null;
	private static JTextField m_txtBlack_D2C= null;
	private static JFormattedTextField m_blackValue_D2C= null;
	private static JTextField m_txtMid_D2C= null;
	private static JFormattedTextField m_midValue_D2C= null;
	private static JCheckBox m_chckbxAgc_D2C= null;
	/**
	 * The _D widgets form the Dimax1 pane, built inside the Panoramic sub-tab only on the PROLINE
	 * page.
	 */
	private static JCheckBox m_autoLevels_D= null;
	private static JTextField m_txtWhite_D= null;
	private static JFormattedTextField m_whiteValue_D= null;
	private static JTextField m_txtBlack_D= null;
	private static JFormattedTextField m_blackValue_D= null;
	private static JTextField m_txtMid_D= null;
	private static JFormattedTextField m_midValue_D= null;
	
	/**
	 * Builds the tab, and must run before any other method here, since every listener, update
	 * method and Set defaults button goes through m_iniValues or the widget fields set up from
	 * this call. Sub-tabs are added in a fixed order: Panoramic, Bitewing and TOMO and TMJ always,
	 * ProCeph only on PROMAX, Cephalostatic on every page but PROONE. For example PROMAX shows
	 * five sub-tabs, PROLINE four and PROONE three.
	 */
	public static void createImagepTab(IniHandler iniHandler, JTabbedPane promaxTabbedPane) {
		
		// Created before any widget, because the S-curve combo boxes take their item lists from
		// this instance while they are built.
		m_iniValues = new DimaxImageProcessingTabIni(iniHandler);
		
		// The widgets of the ProCeph, Cephalostatic and Dimax1 panes are cleared here, so that on
		// a page that does not build them they stay null instead of pointing to an earlier page.
		m_SoftTissueEnabled_PC = m_logMap_PC = m_chckbxDice_PC = m_autoLevels_PC = null;
		m_SoftTissueTxt_PC = m_txtScurve_PC = m_txtWhite_PC = m_txtBlack_PC = m_txtMid_PC = null;
		m_softTissueScale_PC = m_whiteValue_PC = m_blackValue_PC = m_midValue_PC = null;
		m_scurveValue_PC = m_scurveValue_D2C = null;
		m_SoftTissueEnabled = m_logMap_D2C = m_chckbxDice_D2C = m_autoLevels_D2C = m_chckbxAgc_D2C = null;
		m_SoftTissueTxt = m_txtScurve_D2C = m_txtWhite_D2C = m_txtBlack_D2C = m_txtMid_D2C = null;
		m_softTissueScale = m_whiteValue_D2C = m_blackValue_D2C = m_midValue_D2C = null;
		m_autoLevels_D = null;
		m_txtWhite_D = m_txtBlack_D = m_txtMid_D = null;
		m_whiteValue_D = m_blackValue_D = m_midValue_D = null;
		
		// The main tab and every pane below use a null layout, so all positions come from
		// setBounds and a moved section must have its y values updated by hand.
		JPanel imagepMainTab = new JPanel();
		promaxTabbedPane.addTab("Image processing", null, imagepMainTab, null);
		imagepMainTab.setBorder(null);
		imagepMainTab.setBackground(Resources.BACKGROUND_COLOR_IMAGETAB);
		imagepMainTab.setLayout(null);
		
		// Placed at y 40, just below the note field that starts at y 5 and is 33 high, so the two
		// do not overlap.
		JTabbedPane imagepSubTab = new JTabbedPane(JTabbedPane.TOP);
		imagepSubTab.setBounds(0, 40, 782, 487);
		imagepSubTab.setBackground(Color.LIGHT_GRAY);
		imagepMainTab.add(imagepSubTab);
		
		createPanSubTab(imagepSubTab);
		createBwSubTab(imagepSubTab);
		createTomoSubTab(imagepSubTab);
		if(BasePage.currentPage == BasePage.page.PROMAX)
			createProCephTab(imagepSubTab);
		if(BasePage.currentPage != BasePage.page.PROONE)
			createCephSubTab(imagepSubTab);
		
		// A read-only, unfocusable text field without a border, used here as a label above the
		// sub-tabs.
		JTextField txtImagepNote = new JTextField();
		txtImagepNote.setBorder(null);
		txtImagepNote.setFocusable(false);
		txtImagepNote.setEditable(false);
		txtImagepNote.setFont(new Font("Tahoma", Font.BOLD, 11));
		txtImagepNote.setText("NOTE! All image processing settings below are shared with ProMax, ProOne and Proline");
		txtImagepNote.setBounds(115, 5, 640, 33);
		imagepMainTab.add(txtImagepNote);
		txtImagepNote.setBackground(Resources.BACKGROUND_COLOR_IMAGETAB);
		txtImagepNote.setColumns(10);
	}

	/**
	 * Each section's y must clear the one above it: the settings pane at y 10 with height 170 ends
	 * at 180, giving 190; the Dimax1 pane at 190 with height 120 ends at 310, giving 320.
	 */
	private static void createPanSubTab(JTabbedPane imagepSubTab) {
		JPanel panPane = new JPanel();
		panPane.setBackground(Color.WHITE);
		panPane.setLayout(null);				
		imagepSubTab.addTab("Panoramic", null, panPane, null);

		createPanSettingsPane(panPane);
		
		// Proline also gets a Dimax1 pane, which pushes the plain settings pane down
		int y = 190;
		if(BasePage.currentPage == BasePage.page.PROLINE) {
			// Only path that creates the _D widgets; on other pages they remain null from
			// createImagepTab.
			createDimax1SettingsPane(panPane);
			y = 320;
		}
		
		createPanPlainSettigsPane(panPane, y);
	}

	/**
	 * The three creators must run before updateAutolvLogmapCoupling_D2P, which acts only once all
	 * auto-levels and log-map widgets exist and then sets the initial check and enable states from
	 * the Ini_ flags; the auto-levels and log-map boxes are created unchecked.
	 */
	private static void createPanSettingsPane(JPanel panPane) {
		JLayeredPane settingsPane = new JLayeredPane();
		settingsPane.setBounds(10, 10, 748, 170);
		settingsPane.setBorder(new TitledBorder(null, "Dimax2/3/4 and SmartPan PANORAMIC settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		settingsPane.setBackground(Color.WHITE);
		panPane.add(settingsPane);
		
		createAutoLevelsCheckbox_D2P(settingsPane);
		createLogMapCheckbox_D2P(settingsPane);
		createDiceCheckbox_D2P(settingsPane);
		// Checking a box here fires its item listener, so when either flag is stored as true,
		// building the pane already sets isDirty and enables the Apply button.
		updateAutolvLogmapCoupling_D2P();
		
		JButton button = new JButton("Set defaults");
		button.setToolTipText("Restores default values");
		button.setBounds(625, 135, 110, 23);
		button.addActionListener(new ActionListener() {				
			@Override
			public void actionPerformed(ActionEvent arg0) {		
				// restoreD2PDefaults rewrites the Ini_ fields and the calls after it copy them
				// into the widgets. The button never sets isDirty itself: the setText calls in the
				// default helpers fire the fields' document listeners, which do, and a checkbox
				// whose state changes fires its own listener, which reruns the coupling.
				m_iniValues.restoreD2PDefaults();
				updateDice_D2P();
				updateAutoLevelsEnabled_D2P();
				defaultWhite_D2P();
				defaultBlack_D2P();
				defaultMid_D2P();
				updateUseLogarithm_D2P();
				updateSelectedSCurve_D2P();
			}
		});
		settingsPane.add(button);
	}
	
	/**
	 * Also builds the S-curve row, so the S-curve label and combo exist once this returns; the
	 * coupling method uses them without a null check.
	 */
	private static void createLogMapCheckbox_D2P(JLayeredPane destPane) {
		
		m_logMap_D2P = new JCheckBox("Logarithmic mapping");
		m_logMap_D2P.setBackground(Color.WHITE);
		m_logMap_D2P.setBounds(50, 75, 200, 23);
		destPane.add(m_logMap_D2P);
		m_logMap_D2P.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				// Turning log mapping on clears the auto-levels flag before the coupling runs, so
				// the coupling disables the clip and gamma fields. Turning it off leaves the
				// auto-levels flag alone; with auto levels already off, both modes end up off and
				// every field enabled.
				if (m_logMap_D2P.isSelected()) {
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2P = true;
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2P = false;				
				} else {
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2P = false;
				}
				isDirty = true;
				Footer.enableApplyButton();
				updateAutolvLogmapCoupling_D2P();
			}
		});
		
		createScurveSelect_D2P(destPane);
	}
	
	/**
	 * The label is a read-only, unfocusable text field that the coupling enables and disables
	 * together with the combo box.
	 */
	private static void createScurveSelect_D2P(JLayeredPane filteringPane) {
		m_txtScurve_D2P = new JTextField();
		m_txtScurve_D2P.setFocusable(false);
		m_txtScurve_D2P.setBackground(Color.WHITE);
		m_txtScurve_D2P.setEditable(false);;
		m_txtScurve_D2P.setBorder(null);
		m_txtScurve_D2P.setText("SCurve:");
		m_txtScurve_D2P.setBounds(90, 100, 62, 20);
		m_txtScurve_D2P.setColumns(10);
		filteringPane.add(m_txtScurve_D2P);
		
		m_scurveValue_D2P = new JComboBox();
		// The item list comes from m_iniValues, so this needs the instance created in
		// createImagepTab.
		m_scurveValue_D2P.setModel(new DefaultComboBoxModel (m_iniValues.getPanScurves()));
		// The stored index is applied only when it is below Ini_NoSCurves_D2P; with 4 curves a
		// stored 6 is skipped and the model keeps its own initial selection. The listener is
		// attached afterwards, so this preselection does not mark the tab dirty.
		if(DimaxImageProcessingTabIni.Ini_NoSCurves_D2P > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P)
			m_scurveValue_D2P.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P);
		m_scurveValue_D2P.setBounds(160, 100, 160, 20);
		m_scurveValue_D2P.addActionListener(new ActionListener() {				
			@Override
			public void actionPerformed(ActionEvent arg0) {		
				// An index at or above Ini_NoSCurves_D2P is ignored, leaving both the stored
				// selection and the dirty flag unchanged.
				int selected = m_scurveValue_D2P.getSelectedIndex();
				if(selected < DimaxImageProcessingTabIni.Ini_NoSCurves_D2P) {
					DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P = selected;
					isDirty = true;
					Footer.enableApplyButton();
				}					
			}
		});
		filteringPane.add(m_scurveValue_D2P);
		
		// Placed at x 330, just right of the combo box that spans x 160 to 320.
		Utils.createQuickGuideButton(filteringPane, 330, 98);		
	}
	
	/**
	 * Creates the checkbox unchecked together with its three value rows; its checked state is set
	 * afterwards by updateAutolvLogmapCoupling_D2P.
	 */
	private static void createAutoLevelsCheckbox_D2P(JLayeredPane destPane) 
	{
		
		m_autoLevels_D2P = new JCheckBox("Auto Levels Enabled");		
		m_autoLevels_D2P.setBackground(Color.WHITE);
		m_autoLevels_D2P.setBounds(50, 25, 200, 23);
		destPane.add(m_autoLevels_D2P);
		
		AutoLvWhite_D2P(destPane);
		AutoLvBlack_D2P(destPane);
		AutoLvMid_D2P(destPane);
		
		m_autoLevels_D2P.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				// Checking auto levels clears the log flag first, so the coupling then unchecks
				// logarithmic mapping and disables the S-curve row; unchecking only clears its own
				// flag.
				if (m_autoLevels_D2P.isSelected()) {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2P = true;
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2P = false;				
				} else {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2P = false;
				}
				isDirty = true;
				Footer.enableApplyButton();
				updateAutolvLogmapCoupling_D2P();
			}
		});
	}
		
	/**
	 * Seeded from Ini_LogFilter_D2P here, and independent of the auto-levels and log-map states:
	 * neither its listener nor updateAutolvLogmapCoupling_D2P links them.
	 */
	private static void createDiceCheckbox_D2P(JLayeredPane settingsPane) {
		m_chckbxDice_D2P = new JCheckBox("DICE");
		
		// Seeded before the listener is attached, so building the box fires no change event.
		if(DimaxImageProcessingTabIni.Ini_LogFilter_D2P)
			m_chckbxDice_D2P.setSelected(true);
		else
			m_chckbxDice_D2P.setSelected(false);
		
		m_chckbxDice_D2P.setBackground(Color.WHITE);
		m_chckbxDice_D2P.setBounds(50, 125, 62, 23);
		m_chckbxDice_D2P.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				if (m_chckbxDice_D2P.isSelected()) {
					DimaxImageProcessingTabIni.Ini_LogFilter_D2P = true;
				} else {
					DimaxImageProcessingTabIni.Ini_LogFilter_D2P = false;
				}
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		settingsPane.add(m_chckbxDice_D2P);
	}

	/**
	 * Same structure as the Panoramic sub-tab without the Dimax1 case, so the plain settings pane
	 * always sits at y 190.
	 */
	private static void createBwSubTab(JTabbedPane imagepSubTab) {
		JPanel bwPane = new JPanel();
		imagepSubTab.addTab("Bitewing", null, bwPane, null);
		bwPane.setBackground(Color.WHITE);
		bwPane.setLayout(null);	
				
		createBwSettingsPane(bwPane);
		createBwPlainSettigsPane(bwPane);
	}

	/**
	 * The AGC box here edits the single Ini_Agc flag also shown on the Panoramic, TOMO and TMJ and
	 * Cephalostatic sub-tabs.
	 */
	private static void createBwPlainSettigsPane(JPanel bwPane) {
		JLayeredPane settingsPane = new JLayeredPane();
		settingsPane.setBounds(10, 190, 748, 90);
		settingsPane.setBorder(new TitledBorder(null, "Settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		settingsPane.setBackground(Color.WHITE);
		bwPane.add(settingsPane);	
		
		m_chckbxAgc_D2B = new JCheckBox("Use AGC");
		m_chckbxAgc_D2B.setBackground(Color.WHITE);
		m_chckbxAgc_D2B.setBounds(50, 25, 200, 23);
		// Seeded before its listener is attached, so no event fires during construction.
		m_chckbxAgc_D2B.setSelected(DimaxImageProcessingTabIni.Ini_Agc);
		settingsPane.add(m_chckbxAgc_D2B);
		m_chckbxAgc_D2B.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				// After Ini_Agc is written, updateAgcChechboxes sets the other AGC boxes; each one
				// that changes fires its own listener, which writes the same value and syncs
				// again, ending once no box changes.
				if (m_chckbxAgc_D2B.isSelected()) {
					DimaxImageProcessingTabIni.Ini_Agc = true;
			} else {
				DimaxImageProcessingTabIni.Ini_Agc = false;
			}
				updateAgcChechboxes();
				isDirty = true;
				Footer.enableApplyButton();  
			}
		});
		
		JTextField txtAgcNote = new JTextField();
		txtAgcNote.setBorder(null);
		txtAgcNote.setFocusable(false);
		txtAgcNote.setEditable(false);
		txtAgcNote.setFont(new Font("Tahoma", Font.BOLD, 11));
		txtAgcNote.setText("NOTE! AGC setting is shared between PAN, bitewing, TOMO/TMJ and CEPH -tabs");
		txtAgcNote.setBounds(75, 50, 500, 33);
		txtAgcNote.setBackground(Color.WHITE);
		txtAgcNote.setColumns(10);
		settingsPane.add(txtAgcNote);

		JButton button = new JButton("Set defaults");
		button.setToolTipText("Restores default values");
		button.setBounds(625, 55, 110, 23);

	    button.addActionListener(new ActionListener() {				
			@Override
			public void actionPerformed(ActionEvent arg0) {		
				// restoreAgcDefault resets Ini_Agc and the sync pushes it to every built AGC box.
				// isDirty is set here explicitly, since no text field changes and a box already in
				// the restored state fires no event.
				m_iniValues.restoreAgcDefault();
				updateAgcChechboxes();
				isDirty = true;
				Footer.enableApplyButton();							
			}
		});	    
	    settingsPane.add(button);
	}

	/**
	 * Bitewing counterpart of createPanSettingsPane, with the same rule that all three creators
	 * run before updateAutolvLogmapCoupling_D2B.
	 */
	private static void createBwSettingsPane(JPanel bwPane) {
		JLayeredPane settingsPane = new JLayeredPane();
		settingsPane.setBounds(10, 10, 748, 170);
		settingsPane.setBorder(new TitledBorder(null, "Dimax2/3/4 and SmartPan Bitewing settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		settingsPane.setBackground(Color.WHITE);
		bwPane.add(settingsPane);
		
		createAutoLevelsCheckbox_D2B(settingsPane);
		createLogMapCheckbox_D2B(settingsPane);
		createDiceCheckbox_D2B(settingsPane);	
		updateAutolvLogmapCoupling_D2B();
		
		JButton button = new JButton("Set defaults");
		button.setToolTipText("Restores default values");
		button.setBounds(625, 135, 110, 23);
		button.addActionListener(new ActionListener() {				
			@Override
			public void actionPerformed(ActionEvent arg0) {		
				// Black is restored before white here, the reverse of the Panoramic button; each
				// default helper writes only its own field, so the order does not change the
				// result.
				m_iniValues.restoreD2BDefaults();
				updateDice_D2B();
				updateAutoLevelsEnabled_D2B();
				defaultBlack_D2B();
				defaultWhite_D2B();
				defaultMid_D2B();
				updateUseLogarithm_D2B();
				updateSelectedSCurve_D2B();				
			}
		});
		settingsPane.add(button);
	}
	
	/**
	 * The listener mirrors the Panoramic one: switching log mapping on clears
	 * Ini_AutoLevelsEnabled_D2B before the coupling runs.
	 */
	private static void createLogMapCheckbox_D2B(JLayeredPane destPane) {
		
		m_logMap_D2B = new JCheckBox("Logarithmic mapping");
		m_logMap_D2B.setBackground(Color.WHITE);
		m_logMap_D2B.setBounds(50, 75, 200, 23);
		destPane.add(m_logMap_D2B);
		m_logMap_D2B.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				if (m_logMap_D2B.isSelected()) {
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2B = true;
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2B = false;				
				} else {
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2B = false;
				}
				isDirty = true;
				Footer.enableApplyButton();
				updateAutolvLogmapCoupling_D2B();
			}
		});
		
		createScurveSelect_D2B(destPane);
	}

	/**
	 * Items come from getBwScurves, and both the preselect and the listener compare against
	 * Ini_NoSCurves_D2B.
	 */
	private static void createScurveSelect_D2B(JLayeredPane filteringPane) {
		m_txtScurve_D2B = new JTextField();
		m_txtScurve_D2B.setFocusable(false);
		m_txtScurve_D2B.setBackground(Color.WHITE);
		m_txtScurve_D2B.setEditable(false);;
		m_txtScurve_D2B.setBorder(null);
		m_txtScurve_D2B.setText("SCurve:");
		m_txtScurve_D2B.setBounds(90, 100, 62, 20);
		m_txtScurve_D2B.setColumns(10);
		filteringPane.add(m_txtScurve_D2B);
		
		m_scurveValue_D2B = new JComboBox();
		m_scurveValue_D2B.setModel(new DefaultComboBoxModel (m_iniValues.getBwScurves()));
		// With Ini_NoSCurves_D2B at 3, a stored index 2 preselects the third entry while a stored
		// 3 is skipped.
		if(DimaxImageProcessingTabIni.Ini_NoSCurves_D2B > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2B)
			m_scurveValue_D2B.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2B);
		m_scurveValue_D2B.setBounds(160, 100, 160, 20);
		m_scurveValue_D2B.addActionListener(new ActionListener() {				
			@Override
			public void actionPerformed(ActionEvent arg0) {		
				int selected = m_scurveValue_D2B.getSelectedIndex();
				if(selected < DimaxImageProcessingTabIni.Ini_NoSCurves_D2B) {
					DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2B = selected;
					isDirty = true;
					Footer.enableApplyButton();
				}
			}
		});
		filteringPane.add(m_scurveValue_D2B);
		
		Utils.createQuickGuideButton(filteringPane, 330, 98);		
	}
	
	/**
	 * Checkbox starts unchecked; updateAutolvLogmapCoupling_D2B sets it from the stored flag once
	 * the log-map and DICE boxes also exist.
	 */
	private static void createAutoLevelsCheckbox_D2B(JLayeredPane destPane) 
	{
		
		m_autoLevels_D2B = new JCheckBox("Auto Levels Enabled");		
		m_autoLevels_D2B.setBackground(Color.WHITE);
		m_autoLevels_D2B.setBounds(50, 25, 200, 23);
		destPane.add(m_autoLevels_D2B);
		
		AutoLvWhite_D2B(destPane);
		AutoLvBlack_D2B(destPane);
		AutoLvMid_D2B(destPane);
		
		m_autoLevels_D2B.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				// Checking auto levels clears Ini_UseLogarithm_D2B, so the coupling unchecks log
				// mapping and greys out the S-curve row.
				if (m_autoLevels_D2B.isSelected()) {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2B = true;
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2B = false;				
				} else {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2B = false;
				}
				isDirty = true;
				Footer.enableApplyButton();
				updateAutolvLogmapCoupling_D2B();
			}
		});
	}
		
	/**
	 * Seeded from Ini_LogFilter_D2B and left outside the auto-levels and log-map coupling, like
	 * the Panoramic DICE box.
	 */
	private static void createDiceCheckbox_D2B(JLayeredPane settingsPane) {
		m_chckbxDice_D2B = new JCheckBox("DICE");
		
		if(DimaxImageProcessingTabIni.Ini_LogFilter_D2B)
			m_chckbxDice_D2B.setSelected(true);
		else
			m_chckbxDice_D2B.setSelected(false);
		
		m_chckbxDice_D2B.setBackground(Color.WHITE);
		m_chckbxDice_D2B.setBounds(50, 125, 62, 23);
		m_chckbxDice_D2B.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				if (m_chckbxDice_D2B.isSelected()) {
					DimaxImageProcessingTabIni.Ini_LogFilter_D2B = true;
				} else {
					DimaxImageProcessingTabIni.Ini_LogFilter_D2B = false;
				}
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		settingsPane.add(m_chckbxDice_D2B);
	}
	
	
	/**
	 * Same two-pane layout as the Bitewing sub-tab: settings at y 10 and the AGC pane at y 190.
	 */
	private static void createTomoSubTab(JTabbedPane imagepSubTab) {
		JPanel tomoPane = new JPanel();
		imagepSubTab.addTab("TOMO and TMJ", null, tomoPane, null);
		tomoPane.setBackground(Color.WHITE);
		tomoPane.setLayout(null);	
			
		createTomoSettingsPane(tomoPane);	
		createTomoPlainSettigsPane(tomoPane);
	}

	/**
	 * The AGC box here reads and writes the same Ini_Agc field as the other AGC boxes, so changing
	 * it also moves them.
	 */
	private static void createTomoPlainSettigsPane(JPanel tomoPane) {
		JLayeredPane settingsPane = new JLayeredPane();
		settingsPane.setBounds(10, 190, 748, 90);
		settingsPane.setBorder(new TitledBorder(null, "Settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		settingsPane.setBackground(Color.WHITE);
		tomoPane.add(settingsPane);
		
		m_chckbxAgc_D2T = new JCheckBox("Use AGC");
		m_chckbxAgc_D2T.setBackground(Color.WHITE);
		m_chckbxAgc_D2T.setBounds(50, 25, 200, 23);
		m_chckbxAgc_D2T.setSelected(DimaxImageProcessingTabIni.Ini_Agc);
		
		settingsPane.add(m_chckbxAgc_D2T);
		
		// Same listener as on the Bitewing pane: write Ini_Agc, sync every AGC box, then mark the
		// tab dirty.
		m_chckbxAgc_D2T.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				if (m_chckbxAgc_D2T.isSelected()) {
					DimaxImageProcessingTabIni.Ini_Agc = true;
			} else {
				DimaxImageProcessingTabIni.Ini_Agc = false;
			}
				updateAgcChechboxes();
				isDirty = true;
				Footer.enableApplyButton();  
			}
		});
		
		JTextField txtAgcNote = new JTextField();
		txtAgcNote.setBorder(null);
		txtAgcNote.setFocusable(false);
		txtAgcNote.setEditable(false);
		txtAgcNote.setFont(new Font("Tahoma", Font.BOLD, 11));
		txtAgcNote.setText("NOTE! AGC setting is shared between PAN, bitewing, TOMO/TMJ and CEPH -tabs");
		txtAgcNote.setBounds(75, 50, 500, 33);
		txtAgcNote.setBackground(Color.WHITE);
		txtAgcNote.setColumns(10);
		settingsPane.add(txtAgcNote);
		
		JButton button = new JButton("Set defaults");
		button.setToolTipText("Restores default values");
		button.setBounds(625, 55, 110, 23);

	    button.addActionListener(new ActionListener() {				
			@Override
			public void actionPerformed(ActionEvent arg0) {		
				// Restores only the shared AGC default; the auto-levels and other TOMO values are
				// untouched by this button.
				m_iniValues.restoreAgcDefault();
				updateAgcChechboxes();
				isDirty = true;
				Footer.enableApplyButton();							
			}
		});	    
	    settingsPane.add(button);
	}

	/**
	 * TOMO and TMJ counterpart of createPanSettingsPane; all three creators must run before
	 * updateAutolvLogmapCoupling_D2T.
	 */
	private static void createTomoSettingsPane(JPanel tomoPane) {
		JLayeredPane settingsPane = new JLayeredPane();
		settingsPane.setBounds(10, 10, 748, 170);
		settingsPane.setBorder(new TitledBorder(null, "Dimax2/3/4 and SmartPan TOMO and TMJ settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		settingsPane.setBackground(Color.WHITE);
		tomoPane.add(settingsPane);
		
		
		createAutoLevelsCheckbox_D2T(settingsPane);
		createLogMapCheckbox_D2T(settingsPane);
		createDiceCheckbox_D2T(settingsPane);		
		updateAutolvLogmapCoupling_D2T();
		
		JButton button = new JButton("Set defaults");
		button.setToolTipText("Restores default values");
		button.setBounds(625, 135, 110, 23);
		button.addActionListener(new ActionListener() {				
			@Override
			public void actionPerformed(ActionEvent arg0) {		
				// restoreD2TDefaults rewrites the Ini_ fields; the helpers copy them back, and
				// their setText calls set isDirty through the document listeners.
				m_iniValues.restoreD2TDefaults();
				updateDice_D2T();
				updateAutoLevelsEnabled_D2T();
				defaultBlack_D2T();
				defaultWhite_D2T();
				defaultMid_D2T();
				updateUseLogarithm_D2T();
				updateSelectedSCurve_D2T();
			}
		});
		settingsPane.add(button);		
	}

	/**
	 * Seeded from Ini_LogFilter_D2T before its listener is attached, and not touched by
	 * updateAutolvLogmapCoupling_D2T.
	 */
	private static void createDiceCheckbox_D2T(JLayeredPane settingsPane) {
		m_chckbxDice_D2T = new JCheckBox("DICE");
		
		if(DimaxImageProcessingTabIni.Ini_LogFilter_D2T)
			m_chckbxDice_D2T.setSelected(true);
		else
			m_chckbxDice_D2T.setSelected(false);
		
		m_chckbxDice_D2T.setBackground(Color.WHITE);
		m_chckbxDice_D2T.setBounds(50, 125, 62, 23);
		m_chckbxDice_D2T.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				if (m_chckbxDice_D2T.isSelected()) {
					DimaxImageProcessingTabIni.Ini_LogFilter_D2T = true;
				} else {
					DimaxImageProcessingTabIni.Ini_LogFilter_D2T = false;
				}
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		settingsPane.add(m_chckbxDice_D2T);
	}
	
	/**
	 * The value rows are built first, then the listener; the checked state comes later from
	 * updateAutolvLogmapCoupling_D2T.
	 */
	private static void createAutoLevelsCheckbox_D2T(JLayeredPane destPane) 
	{
		
		m_autoLevels_D2T = new JCheckBox("Auto Levels Enabled");		
		m_autoLevels_D2T.setBackground(Color.WHITE);
		m_autoLevels_D2T.setBounds(50, 25, 200, 23);
		destPane.add(m_autoLevels_D2T);
		
		AutoLvWhite_D2T(destPane);
		AutoLvBlack_D2T(destPane);
		AutoLvMid_D2T(destPane);
		
		m_autoLevels_D2T.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				// Checking clears Ini_UseLogarithm_D2T before the coupling runs, so only the
				// auto-levels mode stays active.
				if (m_autoLevels_D2T.isSelected()) {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2T = true;
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2T = false;				
				} else {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2T = false;
				}
				isDirty = true;
				Footer.enableApplyButton();
				updateAutolvLogmapCoupling_D2T();
			}
		});
	}
	
	/**
	 * The Black(%) field shows Ini_ClipHighPct_D2T, and updateBlack_D2T stores it back. The
	 * document listener marks the tab dirty on each insertion or removal, including ones made by
	 * setText; changedUpdate reports attribute changes only, so text edits reach the other two
	 * methods.
	 */
	private static void AutoLvBlack_D2T(JLayeredPane destPane)
	{
		m_txtBlack_D2T = new JTextField();
		m_txtBlack_D2T.setBorder(null);
		m_txtBlack_D2T.setFocusable(false);
		m_txtBlack_D2T.setText("Black(%):");
		m_txtBlack_D2T.setBounds(90, 50, 62, 20);
		m_txtBlack_D2T.setColumns(10);
		destPane.add(m_txtBlack_D2T);
		
		m_blackValue_D2T = new JFormattedTextField();
		// Seeded before the listener is attached, so this setText does not mark the tab dirty.
		m_blackValue_D2T.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2T));
		m_blackValue_D2T.setBounds(163, 51, 41, 20);
		m_blackValue_D2T.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_blackValue_D2T);
	}	
	
	/**
	 * The White(%) field holds Ini_ClipLowPct_D2T; updateWhite_D2T later range-checks it with
	 * bounds 0.0 and 10.0.
	 */
	private static void AutoLvWhite_D2T(JLayeredPane destPane)
	{
		m_txtWhite_D2T = new JTextField();
		m_txtWhite_D2T.setBorder(null);
		m_txtWhite_D2T.setFocusable(false);
		m_txtWhite_D2T.setText("White(%):");
		m_txtWhite_D2T.setBounds(229, 50, 62, 20);
		m_txtWhite_D2T.setColumns(10);
		destPane.add(m_txtWhite_D2T);
		
		m_whiteValue_D2T = new JFormattedTextField();
		m_whiteValue_D2T.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2T));
		m_whiteValue_D2T.setBounds(302, 51, 41, 20);
		m_whiteValue_D2T.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_whiteValue_D2T);	
	}
	
	/**
	 * The gamma field holds Ini_Gamma_D2T; updateMid_D2T range-checks it with bounds 0.1 and 2.0.
	 */
	private static void AutoLvMid_D2T(JLayeredPane destPane)
	{
		m_txtMid_D2T = new JTextField();
		m_txtMid_D2T.setBorder(null);
		m_txtMid_D2T.setFocusable(false);
		m_txtMid_D2T.setText("Midtones (gamma):");
		m_txtMid_D2T.setBounds(405, 50, 124, 20);
		m_txtMid_D2T.setColumns(10);
		destPane.add(m_txtMid_D2T);
		
		m_midValue_D2T = new JFormattedTextField();
		m_midValue_D2T.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2T));
		m_midValue_D2T.setBounds(540, 51, 41, 20);
		m_midValue_D2T.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_midValue_D2T);	
	}
	
	/**
	 * Applies the two flags in two passes, auto levels first. When Ini_AutoLevelsEnabled_D2T is
	 * set, the first pass also clears Ini_UseLogarithm_D2T, so the second pass takes its else
	 * branch. Example: both flags true gives auto levels checked, log unchecked, clip and gamma
	 * fields enabled and the S-curve row disabled; both false leaves both unchecked with every
	 * field enabled. Does nothing until isAutoLvAndLogFilteringInitialized_D2T is true.
	 */
	private static void updateAutolvLogmapCoupling_D2T()
	{
		if(isAutoLvAndLogFilteringInitialized_D2T())
		{	
			if(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2T)
			{
				// setSelected fires the checkbox listener only on a state change; that listener
				// calls this method again, and the nested call changes no further state, so the
				// recursion stops there.
				m_autoLevels_D2T.setSelected(true);
				m_autoLevels_D2T.setEnabled(true);
				m_whiteValue_D2T.setEnabled(true);
				m_txtWhite_D2T.setEnabled(true);
				m_blackValue_D2T.setEnabled(true);
				m_txtBlack_D2T.setEnabled(true);
				m_midValue_D2T.setEnabled(true);
				m_txtMid_D2T.setEnabled(true);
				DimaxImageProcessingTabIni.Ini_UseLogarithm_D2T = false;
				m_logMap_D2T.setSelected(false);
				m_txtScurve_D2T.setEnabled(false);
				m_scurveValue_D2T.setEnabled(false);
			}
			else
			{
				m_autoLevels_D2T.setSelected(false);
				m_txtScurve_D2T.setEnabled(true);
				m_scurveValue_D2T.setEnabled(true);				
			}
			
			// The log flag can only be true here if auto levels was off in the first pass, so this
			// branch disables the clip and gamma fields that the first pass left enabled.
			if(DimaxImageProcessingTabIni.Ini_UseLogarithm_D2T)
			{
				m_logMap_D2T.setSelected(true);
				m_logMap_D2T.setEnabled(true);
				m_txtScurve_D2T.setEnabled(true);
				m_scurveValue_D2T.setEnabled(true);
				DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2T = false;
				m_autoLevels_D2T.setSelected(false);
				m_whiteValue_D2T.setEnabled(false);
				m_txtWhite_D2T.setEnabled(false);
				m_blackValue_D2T.setEnabled(false);
				m_txtBlack_D2T.setEnabled(false);
				m_midValue_D2T.setEnabled(false);
				m_txtMid_D2T.setEnabled(false);
			}
			else
			{
				// With log mapping off the clip and gamma fields end up enabled either way; only
				// the S-curve state from the first pass differs.
				m_logMap_D2T.setSelected(false);
				m_whiteValue_D2T.setEnabled(true);
				m_txtWhite_D2T.setEnabled(true);
				m_blackValue_D2T.setEnabled(true);
				m_txtBlack_D2T.setEnabled(true);
				m_midValue_D2T.setEnabled(true);
				m_txtMid_D2T.setEnabled(true);
			}				
		}		
	}

	/**
	 * Checks the eight auto-levels and log-map widgets; the S-curve label and combo are not in the
	 * list, so callers depend on createLogMapCheckbox_D2T having built them together with
	 * m_logMap_D2T.
	 */
	private static boolean isAutoLvAndLogFilteringInitialized_D2T() 
	{
		if( m_autoLevels_D2T == null || 
			m_logMap_D2T == null	||
			m_txtWhite_D2T == null  ||
			m_txtBlack_D2T == null  ||
			m_txtMid_D2T == null  ||
			m_whiteValue_D2T == null  ||
			m_blackValue_D2T == null ||
			m_midValue_D2T == null)			
			return false;
		else
			return true;
	}	
	
	/**
	 * Builds the log-map checkbox and then the S-curve row it controls.
	 */
	private static void createLogMapCheckbox_D2T(JLayeredPane destPane) {
		
		m_logMap_D2T = new JCheckBox("Logarithmic mapping");
		m_logMap_D2T.setBackground(Color.WHITE);
		m_logMap_D2T.setBounds(50, 75, 200, 23);
		destPane.add(m_logMap_D2T);
		m_logMap_D2T.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				// Checking log mapping clears the auto-levels flag, so the following coupling
				// disables the clip and gamma fields and enables the S-curve row.
				if (m_logMap_D2T.isSelected()) {
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2T = true;
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2T = false;				
				} else {
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2T = false;
				}
				isDirty = true;
				Footer.enableApplyButton();
				updateAutolvLogmapCoupling_D2T();
			}
		});
		
		createScurveSelect_D2T(destPane);
	}
	
	/**
	 * Items come from getTomoScurves; the guards compare against Ini_NoSCurves_D2T.
	 */
	private static void createScurveSelect_D2T(JLayeredPane filteringPane) {
		m_txtScurve_D2T = new JTextField();
		m_txtScurve_D2T.setFocusable(false);
		m_txtScurve_D2T.setBackground(Color.WHITE);
		m_txtScurve_D2T.setEditable(false);;
		m_txtScurve_D2T.setBorder(null);
		m_txtScurve_D2T.setText("SCurve:");
		m_txtScurve_D2T.setBounds(90, 100, 62, 20);
		m_txtScurve_D2T.setColumns(10);
		filteringPane.add(m_txtScurve_D2T);
		
		m_scurveValue_D2T = new JComboBox();
		m_scurveValue_D2T.setModel(new DefaultComboBoxModel (m_iniValues.getTomoScurves()));
		// For example, with 5 curves and a stored index 4 the last entry is preselected, while a
		// stored 5 leaves the model's own selection.
		if(DimaxImageProcessingTabIni.Ini_NoSCurves_D2T > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2T)
			m_scurveValue_D2T.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2T);
		m_scurveValue_D2T.setBounds(160, 100, 160, 20);
		m_scurveValue_D2T.addActionListener(new ActionListener() {				
			@Override
			public void actionPerformed(ActionEvent arg0) {		
				// Only an index below Ini_NoSCurves_D2T is stored and marks the tab dirty.
				int selected = m_scurveValue_D2T.getSelectedIndex();
				if(selected < DimaxImageProcessingTabIni.Ini_NoSCurves_D2T) {
					DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2T = selected;
					isDirty = true;
					Footer.enableApplyButton();
				}
			}
		});
		filteringPane.add(m_scurveValue_D2T);
		
		Utils.createQuickGuideButton(filteringPane, 330, 98);		
	}
	
	/**
	 * Built only on the PROMAX page; the sub-tab has a single settings pane and no AGC section.
	 */
	private static void createProCephTab(JTabbedPane imagepSubTab) {
		JPanel proCephPane = new JPanel();
		imagepSubTab.addTab("ProCeph", null, proCephPane, null);
		proCephPane.setBackground(Color.WHITE);
		proCephPane.setLayout(null);
		
		createProCephSettingsPane(proCephPane);
	}
	
	/**
	 * Unlike the Panoramic, Bitewing and TOMO panes, the DICE box must exist before
	 * updateAutolvLogmapCoupling_PC, since that coupling sets its enabled and checked state. The
	 * soft-tissue row, between y 150 and 196, fits inside the 240-high pane above the button at y
	 * 205.
	 */
	private static void createProCephSettingsPane(JPanel cephPane) {
		JLayeredPane settingsPane = new JLayeredPane();
		settingsPane.setBounds(10, 10, 748, 240);
		settingsPane.setBorder(new TitledBorder(null, "ProCeph settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		settingsPane.setBackground(Color.WHITE);
		cephPane.add(settingsPane);
		
		createAutoLevelsCheckbox_PC(settingsPane);
		createLogMapCheckbox_PC(settingsPane);
		createDiceCheckbox_PC(settingsPane);
		
		createSoftTissueFilter_PC(settingsPane);
		
		
		updateAutolvLogmapCoupling_PC();
		
		JButton button = new JButton("Set defaults");
		button.setToolTipText("Restores default values");
		button.setBounds(625, 205, 110, 23);
		button.addActionListener(new ActionListener() {				
			@Override
			public void actionPerformed(ActionEvent arg0) {		
				// restorePcDefaults is called on the class rather than on m_iniValues. The helpers
				// then copy the restored values into the widgets; when updateAutoLevelsEnabled_PC
				// changes the checkbox, its listener reruns the coupling, which can adjust log
				// mapping and DICE again.
				DimaxImageProcessingTabIni.restorePcDefaults();
				defaultSoftTissueScalePC();
				updateDice_PC();
				updateUseLogarithm_PC();
				updateSelectedSCurve_PC();				
				updateAutoLevelsEnabled_PC();
				defaultBlack_PC();
				defaultWhite_PC();
				defaultMid_PC();
			}
		});
	    settingsPane.add(button);
	}
	
	/**
	 * The checkbox drives Ini_SoftTissueFilterEnabled_PC and the enabled state of the scale label
	 * and field. Its listener refers to m_SoftTissueTxt_PC and m_softTissueScale_PC, which are
	 * created further down before any user event can reach it.
	 */
	private static void createSoftTissueFilter_PC(JLayeredPane settingsPane) {

		m_SoftTissueEnabled_PC = new JCheckBox("Soft tissue filter enabled");
		// Seeded before the listener is attached, so no event fires and the enable states are set
		// directly below instead.
		m_SoftTissueEnabled_PC.setSelected(DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_PC);
		m_SoftTissueEnabled_PC.setBackground(Color.WHITE);
		m_SoftTissueEnabled_PC.setBounds(50, 150, 200, 23);
		m_SoftTissueEnabled_PC.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				if (m_SoftTissueEnabled_PC.isSelected()) {
					DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_PC = true;
					m_SoftTissueTxt_PC.setEnabled(true);
					m_softTissueScale_PC.setEnabled(true);				
				} else {
					DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_PC = false;
					m_SoftTissueTxt_PC.setEnabled(false);
					m_softTissueScale_PC.setEnabled(false);
				}
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		settingsPane.add(m_SoftTissueEnabled_PC);
		
		m_SoftTissueTxt_PC = new JTextField();
		m_SoftTissueTxt_PC.setBorder(null);
		m_SoftTissueTxt_PC.setText("Soft tissue filter scale:");
		m_SoftTissueTxt_PC.setBounds(90, 175, 150, 20);
		m_SoftTissueTxt_PC.setColumns(10);
		// Starts enabled only when the checkbox is checked, matching what the listener does on
		// later changes.
		m_SoftTissueTxt_PC.setEnabled(m_SoftTissueEnabled_PC.isSelected());
		settingsPane.add(m_SoftTissueTxt_PC);
		
		m_softTissueScale_PC = new JFormattedTextField();
		// The 1.5 to 10.0 bounds apply only when updateSoftTissueScalePC parses this text.
		m_softTissueScale_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_PC));
		m_softTissueScale_PC.setBounds(250, 176, 41, 20);
		m_softTissueScale_PC.setEnabled(m_SoftTissueEnabled_PC.isSelected());
		m_softTissueScale_PC.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		settingsPane.add(m_softTissueScale_PC);
	}
	
	/**
	 * Builds the ProCeph log-map checkbox, then its S-curve row.
	 */
	private static void createLogMapCheckbox_PC(JLayeredPane destPane) {
		m_logMap_PC = new JCheckBox("Logarithmic mapping");
		m_logMap_PC.setBackground(Color.WHITE);
		m_logMap_PC.setBounds(50, 75, 200, 23);
		destPane.add(m_logMap_PC);
		m_logMap_PC.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				// Checking log mapping clears Ini_AutoLevelsEnabled_PC; the coupling then also
				// enables the DICE box, which is only usable while log mapping is on.
				if (m_logMap_PC.isSelected()) {
					DimaxImageProcessingTabIni.Ini_UseLogarithm_PC = true;
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_PC = false;				
				} else {
					DimaxImageProcessingTabIni.Ini_UseLogarithm_PC = false;
				}
				isDirty = true;
				Footer.enableApplyButton();
                updateAutolvLogmapCoupling_PC();
			}
		});
		createScurveSelect_PC(destPane);
	}	
	
	/**
	 * Not seeded from Ini_LogFilter_PC here; updateAutolvLogmapCoupling_PC checks it from that
	 * flag only while log mapping is on. Its listener reruns the coupling.
	 */
	private static void createDiceCheckbox_PC(JLayeredPane settingsPane) {
		m_chckbxDice_PC = new JCheckBox("DICE");
		m_chckbxDice_PC.setBackground(Color.WHITE);
		m_chckbxDice_PC.setBounds(50, 125, 62, 23);
		m_chckbxDice_PC.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				if (m_chckbxDice_PC.isSelected()) {
					DimaxImageProcessingTabIni.Ini_LogFilter_PC = true;
				} else {
					DimaxImageProcessingTabIni.Ini_LogFilter_PC = false;
				}
				isDirty = true;
				Footer.enableApplyButton();
				updateAutolvLogmapCoupling_PC();
			}
		});
		settingsPane.add(m_chckbxDice_PC);
	}

	/**
	 * Checkbox starts unchecked and gets its state from updateAutolvLogmapCoupling_PC after the
	 * whole pane is built.
	 */
	private static void createAutoLevelsCheckbox_PC(JLayeredPane destPane) 
	{
		
		m_autoLevels_PC = new JCheckBox("Auto Levels Enabled");		
		m_autoLevels_PC.setBackground(Color.WHITE);
		m_autoLevels_PC.setBounds(50, 25, 200, 23);
		destPane.add(m_autoLevels_PC);		
		AutoLvWhite_PC(destPane);
		AutoLvBlack_PC(destPane);
		AutoLvMid_PC(destPane);		
		m_autoLevels_PC.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				// Checking auto levels clears the log flag, and the coupling then also clears
				// Ini_LogFilter_PC and disables DICE.
				if (m_autoLevels_PC.isSelected()) {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_PC = true;
					DimaxImageProcessingTabIni.Ini_UseLogarithm_PC = false;				
				} else {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_PC = false;
				}
				isDirty = true;
				Footer.enableApplyButton();	
				updateAutolvLogmapCoupling_PC();
			}
		});
	}
		
	/**
	 * The Black(%) field shows and edits Ini_ClipHighPct_PC; any text insertion or removal marks
	 * the tab dirty.
	 */
	private static void AutoLvBlack_PC(JLayeredPane destPane)
	{
		m_txtBlack_PC = new JTextField();
		
		m_txtBlack_PC.setBorder(null);
		m_txtBlack_PC.setFocusable(false);
		
		m_txtBlack_PC.setText("Black(%):");
		m_txtBlack_PC.setBounds(90, 50, 62, 20);
		m_txtBlack_PC.setColumns(10);
		destPane.add(m_txtBlack_PC);
		
		m_blackValue_PC = new JFormattedTextField();		
		m_blackValue_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_PC));
		m_blackValue_PC.setBounds(163, 51, 41, 20);
	
		m_blackValue_PC.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_blackValue_PC);
	}	
	
	/**
	 * The White(%) field shows and edits Ini_ClipLowPct_PC, committed by updateWhite_PC.
	 */
	private static void AutoLvWhite_PC(JLayeredPane destPane)
	{
		m_txtWhite_PC = new JTextField();
		m_txtWhite_PC.setBorder(null);
		m_txtWhite_PC.setFocusable(false);
		
		m_txtWhite_PC.setText("White(%):");
		m_txtWhite_PC.setBounds(229, 50, 62, 20);
		m_txtWhite_PC.setColumns(10);
		destPane.add(m_txtWhite_PC);
		
		m_whiteValue_PC = new JFormattedTextField();
		m_whiteValue_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_PC));
		m_whiteValue_PC.setBounds(302, 51, 41, 20);

		m_whiteValue_PC.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_whiteValue_PC);				
	}
	
	/**
	 * The gamma field shows and edits Ini_Gamma_PC, committed by updateMid_PC with bounds 0.1 and
	 * 2.0.
	 */
	private static void AutoLvMid_PC(JLayeredPane destPane)
	{
		m_txtMid_PC = new JTextField();
		m_txtMid_PC.setBorder(null);
		m_txtMid_PC.setFocusable(false);
		
		m_txtMid_PC.setText("Midtones (gamma):");
		m_txtMid_PC.setBounds(405, 50, 124, 20);
		m_txtMid_PC.setColumns(10);
		destPane.add(m_txtMid_PC);
		
		m_midValue_PC = new JFormattedTextField();
		m_midValue_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_PC));
		m_midValue_PC.setBounds(540, 51, 41, 20);

		m_midValue_PC.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_midValue_PC);
	}
	
	/**
	 * Items come from getProCephScurves; the guards compare against Ini_NoSCurves_PC.
	 */
	private static void createScurveSelect_PC(JLayeredPane filteringPane) {
		m_txtScurve_PC = new JTextField();
		m_txtScurve_PC.setFocusable(false);
		m_txtScurve_PC.setBackground(Color.WHITE);
		m_txtScurve_PC.setEditable(false);;
		m_txtScurve_PC.setBorder(null);
		m_txtScurve_PC.setText("SCurve:");
		m_txtScurve_PC.setBounds(90, 100, 62, 20);
		m_txtScurve_PC.setColumns(10);
		filteringPane.add(m_txtScurve_PC);
		
		m_scurveValue_PC = new JComboBox();
		m_scurveValue_PC.setModel(new DefaultComboBoxModel (m_iniValues.getProCephScurves()));
		// A stored index at or above Ini_NoSCurves_PC is not applied; the listener is added
		// afterwards, so this causes no dirty mark.
		if(DimaxImageProcessingTabIni.Ini_NoSCurves_PC > DimaxImageProcessingTabIni.Ini_SelectedSCurve_PC)
			m_scurveValue_PC.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_PC);
		m_scurveValue_PC.setBounds(160, 100, 160, 20);
		m_scurveValue_PC.addActionListener(new ActionListener() {				
			@Override
			public void actionPerformed(ActionEvent arg0) {		
				int selected = m_scurveValue_PC.getSelectedIndex();
				if(selected < DimaxImageProcessingTabIni.Ini_NoSCurves_PC) {
					DimaxImageProcessingTabIni.Ini_SelectedSCurve_PC = selected;
					isDirty = true;
					Footer.enableApplyButton();
				}
			}
		});
		filteringPane.add(m_scurveValue_PC);
		
		Utils.createQuickGuideButton(filteringPane, 330, 98);		
	}
	
	/**
	 * Skipped on PROONE. Its plain pane sits at y 260 because the settings pane above spans y 10
	 * to 250.
	 */
	private static void createCephSubTab(JTabbedPane imagepSubTab) {
		JPanel cephPane = new JPanel();
		imagepSubTab.addTab("Cephalostatic", null, cephPane, null);
		cephPane.setBackground(Color.WHITE);
		cephPane.setLayout(null);
		
		createCephSettingPane(cephPane);
		createCephPlainSettigsPane(cephPane);
	}

	/**
	 * m_chckbxAgc_D2C is the only AGC box that createImagepTab resets to null, so
	 * updateAgcChechboxes skips it on pages without this sub-tab.
	 */
	private static void createCephPlainSettigsPane(JPanel cephPane) {
		JLayeredPane settingsPane = new JLayeredPane();
		settingsPane.setBounds(10, 260, 748, 90);
		settingsPane.setBorder(new TitledBorder(null, "Settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		settingsPane.setBackground(Color.WHITE);
		cephPane.add(settingsPane);
		
		m_chckbxAgc_D2C = new JCheckBox("Use AGC");
		m_chckbxAgc_D2C.setBackground(Color.WHITE);
		m_chckbxAgc_D2C.setBounds(50, 25, 200, 23);
		m_chckbxAgc_D2C.setSelected(DimaxImageProcessingTabIni.Ini_Agc);
		settingsPane.add(m_chckbxAgc_D2C);
		m_chckbxAgc_D2C.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				// Writes the shared Ini_Agc flag, then updateAgcChechboxes moves every other built
				// AGC box to match.
				if (m_chckbxAgc_D2C.isSelected()) {
					DimaxImageProcessingTabIni.Ini_Agc = true;
			} else {
				DimaxImageProcessingTabIni.Ini_Agc = false;
			}
				updateAgcChechboxes();
				isDirty = true;
				Footer.enableApplyButton();	
			}
		});
		
		JTextField txtAgcNote = new JTextField();
		txtAgcNote.setBorder(null);
		txtAgcNote.setFocusable(false);
		txtAgcNote.setEditable(false);
		txtAgcNote.setFont(new Font("Tahoma", Font.BOLD, 11));
		txtAgcNote.setText("NOTE! AGC setting is shared between PAN, bitewing, TOMO/TMJ and CEPH -tabs");
		txtAgcNote.setBounds(75, 50, 500, 33);
		txtAgcNote.setBackground(Color.WHITE);
		txtAgcNote.setColumns(10);
		settingsPane.add(txtAgcNote);
		
		JButton button = new JButton("Set defaults");
		button.setToolTipText("Restores default values");
		button.setBounds(625, 55, 110, 23);
	    button.addActionListener(new ActionListener() {				
			@Override
			public void actionPerformed(ActionEvent arg0) {		
				// Resets only the shared AGC flag and marks the tab dirty directly, because a
				// matching box fires no event.
				m_iniValues.restoreAgcDefault();
				updateAgcChechboxes();  
				isDirty = true;
				Footer.enableApplyButton();								
			}
		});	    
	    settingsPane.add(button);
	}

	/**
	 * Cephalostatic counterpart of createProCephSettingsPane: the DICE box and soft-tissue row are
	 * built before updateAutolvLogmapCoupling_D2C, which sets the DICE state.
	 */
	private static void createCephSettingPane(JPanel cephPane) {
		JLayeredPane settingsPane = new JLayeredPane();
		settingsPane.setBounds(10, 10, 748, 240);
		settingsPane.setBorder(new TitledBorder(null, "Dimax2/3/4 CEPHALOSTATIC settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		settingsPane.setBackground(Color.WHITE);
		cephPane.add(settingsPane);
		
		createAutoLevelsCheckbox_D2C(settingsPane);
		createLogMapCheckbox_D2C(settingsPane);
		createDiceCheckbox_D2C(settingsPane);
		createSoftTissueFilter(settingsPane);
		updateAutolvLogmapCoupling_D2C();
		
		JButton button = new JButton("Set defaults");
		button.setToolTipText("Restores default values");
		button.setBounds(625, 205, 110, 23);
		button.addActionListener(new ActionListener() {				
			@Override
			public void actionPerformed(ActionEvent arg0) {		
				// Same restore order as the ProCeph button, but through
				// m_iniValues.restoreD2CDefaults; the soft-tissue helper runs first.
				m_iniValues.restoreD2CDefaults();
				defaultSoftTissueScale();
				updateDice_D2C();
				updateUseLogarithm_D2C();
				updateSelectedSCurve_D2C();		
				updateAutoLevelsEnabled_D2C();
				defaultBlack_D2C();
				defaultWhite_D2C();
				defaultMid_D2C();
			}
		});
		settingsPane.add(button);
	}
	
	/**
	 * Cephalostatic soft-tissue row; the unsuffixed fields hold Ini_SoftTissueFilterEnabled_D2C
	 * and Ini_SoftTissueFilterScale_D2C.
	 */
	private static void createSoftTissueFilter(JLayeredPane settingsPane) {

		m_SoftTissueEnabled = new JCheckBox("Soft tissue filter enabled");
		m_SoftTissueEnabled.setSelected(DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_D2C);
		m_SoftTissueEnabled.setBackground(Color.WHITE);
		m_SoftTissueEnabled.setBounds(50, 150, 200, 23);
		m_SoftTissueEnabled.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				// The listener enables or disables the scale label and field with the box, and
				// those two are created below before any user event can occur.
				if (m_SoftTissueEnabled.isSelected()) {
					DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_D2C = true;
					m_SoftTissueTxt.setEnabled(true);
					m_softTissueScale.setEnabled(true);				
				} else {
					DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_D2C = false;
					m_SoftTissueTxt.setEnabled(false);
					m_softTissueScale.setEnabled(false);
				}
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		settingsPane.add(m_SoftTissueEnabled);
		
		m_SoftTissueTxt = new JTextField();
		m_SoftTissueTxt.setBorder(null);
		m_SoftTissueTxt.setText("Soft tissue filter scale:");
		m_SoftTissueTxt.setBounds(90, 175, 150, 20);
		m_SoftTissueTxt.setColumns(10);
		m_SoftTissueTxt.setEnabled(m_SoftTissueEnabled.isSelected());
		settingsPane.add(m_SoftTissueTxt);
		
		m_softTissueScale = new JFormattedTextField();
		// Seeded before its document listener is attached, so building the field does not set
		// isDirty.
		m_softTissueScale.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_D2C));
		m_softTissueScale.setBounds(250, 176, 41, 20);
		m_softTissueScale.setEnabled(m_SoftTissueEnabled.isSelected());
		m_softTissueScale.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		settingsPane.add(m_softTissueScale);
	}
	
	/**
	 * Builds the Cephalostatic log-map checkbox and then the S-curve row it enables.
	 */
	private static void createLogMapCheckbox_D2C(JLayeredPane destPane) {
		m_logMap_D2C = new JCheckBox("Logarithmic mapping");
		m_logMap_D2C.setBackground(Color.WHITE);
		m_logMap_D2C.setBounds(50, 75, 200, 23);
		destPane.add(m_logMap_D2C);
		m_logMap_D2C.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				// Checking log mapping clears the auto-levels flag; the coupling then enables DICE
				// and the S-curve row.
				if (m_logMap_D2C.isSelected()) {
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2C = true;
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2C = false;				
				} else {
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2C = false;
				}
				isDirty = true;
				Footer.enableApplyButton();
                updateAutolvLogmapCoupling_D2C();
			}
		});
		createScurveSelect_D2C(destPane);
	}
	
	/**
	 * Items come from getCephScurves; the combo is 170 wide here instead of 160.
	 */
	private static void createScurveSelect_D2C(JLayeredPane filteringPane) {
		m_txtScurve_D2C = new JTextField();
		m_txtScurve_D2C.setFocusable(false);
		m_txtScurve_D2C.setBackground(Color.WHITE);
		m_txtScurve_D2C.setEditable(false);;
		m_txtScurve_D2C.setBorder(null);
		m_txtScurve_D2C.setText("SCurve:");
		m_txtScurve_D2C.setBounds(90, 100, 62, 20);
		m_txtScurve_D2C.setColumns(10);
		filteringPane.add(m_txtScurve_D2C);
		
		m_scurveValue_D2C = new JComboBox();
		m_scurveValue_D2C.setModel(new DefaultComboBoxModel (m_iniValues.getCephScurves()));
		if(DimaxImageProcessingTabIni.Ini_NoSCurves_D2C > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2C)
			m_scurveValue_D2C.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2C);
		// Spans x 160 to 330, so the quick guide button below sits at x 340 instead of 330.
		m_scurveValue_D2C.setBounds(160, 100, 170, 20);
		m_scurveValue_D2C.addActionListener(new ActionListener() {				
			@Override
			public void actionPerformed(ActionEvent arg0) {		
				int selected = m_scurveValue_D2C.getSelectedIndex();
				if(selected < DimaxImageProcessingTabIni.Ini_NoSCurves_D2C) {
					DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2C = selected;
					isDirty = true;
					Footer.enableApplyButton();
				}
			}
		});
		filteringPane.add(m_scurveValue_D2C);
		
		Utils.createQuickGuideButton(filteringPane, 340, 98);
	}
	
	/**
	 * Not seeded here; updateAutolvLogmapCoupling_D2C sets its state, and its listener reruns that
	 * coupling.
	 */
	private static void createDiceCheckbox_D2C(JLayeredPane settingsPane) {
		m_chckbxDice_D2C = new JCheckBox("DICE");
		m_chckbxDice_D2C.setBackground(Color.WHITE);
		m_chckbxDice_D2C.setBounds(50, 125, 62, 23);
		m_chckbxDice_D2C.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				if (m_chckbxDice_D2C.isSelected()) {
					DimaxImageProcessingTabIni.Ini_LogFilter_D2C = true;
				} else {
					DimaxImageProcessingTabIni.Ini_LogFilter_D2C = false;
				}
				isDirty = true;
				Footer.enableApplyButton();
				updateAutolvLogmapCoupling_D2C();
			}
		});
		settingsPane.add(m_chckbxDice_D2C);
	}
	
	/**
	 * Checkbox starts unchecked; the coupling sets it after the whole pane is built.
	 */
	private static void createAutoLevelsCheckbox_D2C(JLayeredPane destPane) 
	{
		
		m_autoLevels_D2C = new JCheckBox("Auto Levels Enabled");		
		m_autoLevels_D2C.setBackground(Color.WHITE);
		m_autoLevels_D2C.setBounds(50, 25, 200, 23);
		destPane.add(m_autoLevels_D2C);		
		AutoLvWhite_D2C(destPane);
		AutoLvBlack_D2C(destPane);
		AutoLvMid_D2C(destPane);		
		m_autoLevels_D2C.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				// Checking auto levels clears the log flag, and the coupling then clears
				// Ini_LogFilter_D2C and disables DICE too.
				if (m_autoLevels_D2C.isSelected()) {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2C = true;
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2C = false;				
				} else {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2C = false;
				}
				isDirty = true;
				Footer.enableApplyButton();	
				updateAutolvLogmapCoupling_D2C();
			}
		});
	}
	
	/**
	 * The Black(%) field shows and edits Ini_ClipHighPct_D2C, committed by updateBlack_D2C.
	 */
	private static void AutoLvBlack_D2C(JLayeredPane destPane)
	{
		m_txtBlack_D2C = new JTextField();
		
		m_txtBlack_D2C.setBorder(null);
		m_txtBlack_D2C.setFocusable(false);
		
		m_txtBlack_D2C.setText("Black(%):");
		m_txtBlack_D2C.setBounds(90, 50, 62, 20);
		m_txtBlack_D2C.setColumns(10);
		destPane.add(m_txtBlack_D2C);
		
		m_blackValue_D2C = new JFormattedTextField();		
		m_blackValue_D2C.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2C));
		m_blackValue_D2C.setBounds(163, 51, 41, 20);
	
		m_blackValue_D2C.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_blackValue_D2C);
	}	
	
	/**
	 * The White(%) field shows and edits Ini_ClipLowPct_D2C, committed by updateWhite_D2C.
	 */
	private static void AutoLvWhite_D2C(JLayeredPane destPane)
	{
		m_txtWhite_D2C = new JTextField();
		m_txtWhite_D2C.setBorder(null);
		m_txtWhite_D2C.setFocusable(false);
		
		m_txtWhite_D2C.setText("White(%):");
		m_txtWhite_D2C.setBounds(229, 50, 62, 20);
		m_txtWhite_D2C.setColumns(10);
		destPane.add(m_txtWhite_D2C);

		
		m_whiteValue_D2C = new JFormattedTextField();
		m_whiteValue_D2C.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2C));
		m_whiteValue_D2C.setBounds(302, 51, 41, 20);

		m_whiteValue_D2C.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_whiteValue_D2C);				
	}
	
	/**
	 * The gamma field shows and edits Ini_Gamma_D2C, committed by updateMid_D2C with bounds 0.1
	 * and 2.0.
	 */
	private static void AutoLvMid_D2C(JLayeredPane destPane)
	{
		m_txtMid_D2C = new JTextField();
		m_txtMid_D2C.setBorder(null);
		m_txtMid_D2C.setFocusable(false);
		
		m_txtMid_D2C.setText("Midtones (gamma):");
		m_txtMid_D2C.setBounds(405, 50, 124, 20);
		m_txtMid_D2C.setColumns(10);
		destPane.add(m_txtMid_D2C);
		
		m_midValue_D2C = new JFormattedTextField();
		m_midValue_D2C.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2C));
		m_midValue_D2C.setBounds(540, 51, 41, 20);
		
		m_midValue_D2C.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_midValue_D2C);
	}
	
	/**
	 * Same two-pass rule as the other couplings, plus DICE: auto levels clears Ini_LogFilter_PC
	 * and disables DICE; log mapping enables DICE and checks it from Ini_LogFilter_PC; log off
	 * disables, unchecks and clears it. So the filter flag stays set only while log mapping is on.
	 * Example: auto off, log on and filter true leave DICE enabled and checked; switching log off
	 * then clears the filter flag.
	 */
	private static void updateAutolvLogmapCoupling_PC()
	{
		if(isAutoLvAndLogFilteringInitialized_PC())
		{	
			if(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_PC)
			{
				m_autoLevels_PC.setSelected(true);
				m_autoLevels_PC.setEnabled(true);
				m_whiteValue_PC.setEnabled(true);
				m_txtWhite_PC.setEnabled(true);
				m_blackValue_PC.setEnabled(true);
				m_txtBlack_PC.setEnabled(true);
				m_midValue_PC.setEnabled(true);
				m_txtMid_PC.setEnabled(true);
				DimaxImageProcessingTabIni.Ini_UseLogarithm_PC = false;
				m_logMap_PC.setSelected(false);
				// The flag is cleared before the box is unchecked, so if the DICE listener fires
				// it writes the same false value.
				DimaxImageProcessingTabIni.Ini_LogFilter_PC = false;
				m_chckbxDice_PC.setEnabled(false);
				m_chckbxDice_PC.setSelected(false);
				m_txtScurve_PC.setEnabled(false);
				m_scurveValue_PC.setEnabled(false);
				m_chckbxDice_PC.setEnabled(false);
			}
			else
			{
				m_autoLevels_PC.setSelected(false);
				m_txtScurve_PC.setEnabled(true);
				m_scurveValue_PC.setEnabled(true);				
			}
			
			if(DimaxImageProcessingTabIni.Ini_UseLogarithm_PC)
			{
				m_logMap_PC.setSelected(true);
				m_logMap_PC.setEnabled(true);
				m_txtScurve_PC.setEnabled(true);
				m_scurveValue_PC.setEnabled(true);
				m_chckbxDice_PC.setEnabled(true);
				// The box mirrors the stored flag; a changed state fires the DICE listener, which
				// writes that same value back and reruns this coupling.
				if(DimaxImageProcessingTabIni.Ini_LogFilter_PC){
					m_chckbxDice_PC.setSelected(true);
				}else{
					m_chckbxDice_PC.setSelected(false);
				}				
				DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_PC = false;
				m_autoLevels_PC.setSelected(false);
				m_whiteValue_PC.setEnabled(false);
				m_txtWhite_PC.setEnabled(false);
				m_blackValue_PC.setEnabled(false);
				m_txtBlack_PC.setEnabled(false);
				m_midValue_PC.setEnabled(false);
				m_txtMid_PC.setEnabled(false);
			}
			else
			{
				m_logMap_PC.setSelected(false);
				m_chckbxDice_PC.setEnabled(false);
				m_chckbxDice_PC.setSelected(false);
				// Clearing the flag here means a later switch back to log mapping starts with DICE
				// off.
				DimaxImageProcessingTabIni.Ini_LogFilter_PC = false;				
				m_whiteValue_PC.setEnabled(true);
				m_txtWhite_PC.setEnabled(true);
				m_blackValue_PC.setEnabled(true);
				m_txtBlack_PC.setEnabled(true);
				m_midValue_PC.setEnabled(true);
				m_txtMid_PC.setEnabled(true);
			}				
		}		
	}
	
	/**
	 * The DICE box and the S-curve widgets are not checked; createProCephSettingsPane builds them
	 * before the first coupling call.
	 */
	private static boolean isAutoLvAndLogFilteringInitialized_PC() 
	{
		if( m_autoLevels_PC == null || 
			m_logMap_PC == null	||
			m_txtWhite_PC == null  ||
			m_txtBlack_PC == null  ||
			m_txtMid_PC == null  ||
			m_whiteValue_PC == null  ||
			m_blackValue_PC == null ||
			m_midValue_PC == null)			
			return false;
		else
			return true;
	}
	
	/**
	 * Cephalostatic copy of updateAutolvLogmapCoupling_PC, with the same DICE rule on
	 * Ini_LogFilter_D2C.
	 */
	private static void updateAutolvLogmapCoupling_D2C()
	{
		if(isAutoLvAndLogFilteringInitialized_D2C())
		{	
			if(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2C)
			{
				m_autoLevels_D2C.setSelected(true);
				m_autoLevels_D2C.setEnabled(true);
				m_whiteValue_D2C.setEnabled(true);
				m_txtWhite_D2C.setEnabled(true);
				m_blackValue_D2C.setEnabled(true);
				m_txtBlack_D2C.setEnabled(true);
				m_midValue_D2C.setEnabled(true);
				m_txtMid_D2C.setEnabled(true);
				// The log flag is cleared here so that the second pass below takes its else branch
				// and leaves the clip and gamma fields enabled.
				DimaxImageProcessingTabIni.Ini_UseLogarithm_D2C = false;
				m_logMap_D2C.setSelected(false);
				DimaxImageProcessingTabIni.Ini_LogFilter_D2C = false;
				m_chckbxDice_D2C.setEnabled(false);
				m_chckbxDice_D2C.setSelected(false);
				m_txtScurve_D2C.setEnabled(false);
				m_scurveValue_D2C.setEnabled(false);
			}
			else
			{
				m_autoLevels_D2C.setSelected(false);
				m_txtScurve_D2C.setEnabled(true);
				m_scurveValue_D2C.setEnabled(true);				
			}
			
			if(DimaxImageProcessingTabIni.Ini_UseLogarithm_D2C)
			{
				m_logMap_D2C.setSelected(true);
				m_logMap_D2C.setEnabled(true);
				m_txtScurve_D2C.setEnabled(true);
				m_scurveValue_D2C.setEnabled(true);
				m_chckbxDice_D2C.setEnabled(true);
				// DICE mirrors Ini_LogFilter_D2C only while log mapping is on.
				if(DimaxImageProcessingTabIni.Ini_LogFilter_D2C){
					m_chckbxDice_D2C.setSelected(true);
				}else{
					m_chckbxDice_D2C.setSelected(false);
				}
				DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2C = false;
				m_autoLevels_D2C.setSelected(false);
				m_whiteValue_D2C.setEnabled(false);
				m_txtWhite_D2C.setEnabled(false);
				m_blackValue_D2C.setEnabled(false);
				m_txtBlack_D2C.setEnabled(false);
				m_midValue_D2C.setEnabled(false);
				m_txtMid_D2C.setEnabled(false);
			}
			else
			{
				m_logMap_D2C.setSelected(false);
				m_chckbxDice_D2C.setEnabled(false);
				m_chckbxDice_D2C.setSelected(false);
				// With log off the filter flag is forced false, so DICE stays unchecked until log
				// mapping is chosen again.
				DimaxImageProcessingTabIni.Ini_LogFilter_D2C = false;
				m_whiteValue_D2C.setEnabled(true);
				m_txtWhite_D2C.setEnabled(true);
				m_blackValue_D2C.setEnabled(true);
				m_txtBlack_D2C.setEnabled(true);
				m_midValue_D2C.setEnabled(true);
				m_txtMid_D2C.setEnabled(true);
			}				
		}		
	}
	
	/**
	 * Returns true only once all eight auto-levels and log-map widgets of the Cephalostatic pane
	 * exist.
	 */
	private static boolean isAutoLvAndLogFilteringInitialized_D2C() 
	{
		if( m_autoLevels_D2C == null || 
			m_logMap_D2C == null	||
			m_txtWhite_D2C == null  ||
			m_txtBlack_D2C == null  ||
			m_txtMid_D2C == null  ||
			m_whiteValue_D2C == null  ||
			m_blackValue_D2C == null ||
			m_midValue_D2C == null)			
			return false;
		else
			return true;
	}
	
	/**
	 * Only auto levels here, with no log mapping, S-curve or DICE, so there is no coupling method;
	 * the checkbox listener enables the value rows itself.
	 */
	private static void createDimax1SettingsPane(JPanel dimax1PanPane) {
		JLayeredPane settingsPane = new JLayeredPane();
		settingsPane.setBounds(10, 190, 748, 120);
		settingsPane.setBorder(new TitledBorder(null, "Dimax1 Panoramic settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		settingsPane.setBackground(Color.WHITE);
		dimax1PanPane.add(settingsPane);
		
		createAutoLevelsCheckbox_D(settingsPane);
		
		JButton button = new JButton("Set defaults");
		button.setToolTipText("Restores default values");
		button.setBounds(625, 85, 110, 23);
		button.addActionListener(new ActionListener() {				
			@Override
			public void actionPerformed(ActionEvent arg0) {		
				// restoreDDefaults rewrites the Ini_ fields; the helpers copy them back, and a
				// changed checkbox fires its listener, which re-enables or disables the value
				// rows.
				m_iniValues.restoreDDefaults();
				updateAutoLevelsEnabled_D();
				defaultBlack_D();
				defaultWhite_D();
				defaultMid_D();
			}
		});
		settingsPane.add(button);		
	}
	
	/**
	 * y comes from createPanSubTab: 190 normally, 320 when the Dimax1 pane is present.
	 */
	private static void createPanPlainSettigsPane(JPanel panPane, int y) {
		JLayeredPane settingsPane = new JLayeredPane();
		settingsPane.setBounds(10, y, 748, 90);
		settingsPane.setBorder(new TitledBorder(null, "Settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		settingsPane.setBackground(Color.WHITE);
		panPane.add(settingsPane);	
		
		m_chckbxAgc_D2P = new JCheckBox("Use AGC");
		m_chckbxAgc_D2P.setBackground(Color.WHITE);
		m_chckbxAgc_D2P.setBounds(50, 25, 100, 23);
		
		m_chckbxAgc_D2P.setSelected(DimaxImageProcessingTabIni.Ini_Agc);
		settingsPane.add(m_chckbxAgc_D2P);
		m_chckbxAgc_D2P.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				if (m_chckbxAgc_D2P.isSelected()) {
					// Writes the shared Ini_Agc flag; the sync below moves the other AGC boxes,
					// including those on other sub-tabs.
					DimaxImageProcessingTabIni.Ini_Agc = true;
				} else {
					DimaxImageProcessingTabIni.Ini_Agc = false;
				}
				updateAgcChechboxes();  
				isDirty = true;
				Footer.enableApplyButton();	
			}
		});
		
		JTextField txtAgcNote = new JTextField();
		txtAgcNote.setBorder(null);
		txtAgcNote.setFocusable(false);
		txtAgcNote.setEditable(false);
		txtAgcNote.setFont(new Font("Tahoma", Font.BOLD, 11));
		txtAgcNote.setText("NOTE! AGC setting is shared between PAN, bitewing, TOMO/TMJ and CEPH -tabs");
		txtAgcNote.setBounds(75, 50, 500, 33);
		txtAgcNote.setBackground(Color.WHITE);
		txtAgcNote.setColumns(10);
		settingsPane.add(txtAgcNote);
		
		JButton button = new JButton("Set defaults");
		button.setToolTipText("Restores default values");
		button.setBounds(625, 55, 110, 23);
	    button.addActionListener(new ActionListener() {				
			@Override
			public void actionPerformed(ActionEvent arg0) {		
				// Resets only the shared AGC default; isDirty is set directly because an unchanged
				// box fires no event.
				m_iniValues.restoreAgcDefault();
				updateAgcChechboxes();
				isDirty = true;
				Footer.enableApplyButton();							
			}
		});	    
	    settingsPane.add(button);
	}
	
	/**
	 * Unlike the other auto-levels boxes, this one is seeded from Ini_AutoLevelsEnabled_D before
	 * its listener is attached, and the value rows take their enabled state from the same flag.
	 * The listener then keeps all six label and field widgets in step with the box.
	 */
	private static void createAutoLevelsCheckbox_D(JLayeredPane destPane) 
	{
		
		m_autoLevels_D = new JCheckBox("Auto Levels Enabled");		
		m_autoLevels_D.setBackground(Color.WHITE);
		m_autoLevels_D.setBounds(50, 25, 200, 23);
		m_autoLevels_D.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D);
		destPane.add(m_autoLevels_D);		
		AutoLvWhite_D(destPane);
		AutoLvBlack_D(destPane);
		AutoLvMid_D(destPane);		
		m_autoLevels_D.addItemListener(new ItemListener() {				
			@Override
			public void itemStateChanged(ItemEvent arg0) {		
				if (m_autoLevels_D.isSelected()) {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D = true;
					m_txtWhite_D.setEnabled(true);
					m_whiteValue_D.setEnabled(true);
					m_txtBlack_D.setEnabled(true);
					m_blackValue_D.setEnabled(true);
					m_txtMid_D.setEnabled(true);
					m_midValue_D.setEnabled(true);						
				} else {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D = false;
					m_txtWhite_D.setEnabled(false);
					m_whiteValue_D.setEnabled(false);
					m_txtBlack_D.setEnabled(false);
					m_blackValue_D.setEnabled(false);
					m_txtMid_D.setEnabled(false);
					m_midValue_D.setEnabled(false);						
				}
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
	}
	
	/**
	 * Label and field start enabled only when Ini_AutoLevelsEnabled_D is set; the field holds
	 * Ini_ClipHighPct_D.
	 */
	private static void AutoLvBlack_D(JLayeredPane destPane)
	{
		m_txtBlack_D = new JTextField();
		m_txtBlack_D.setBorder(null);
		m_txtBlack_D.setFocusable(false);
		m_txtBlack_D.setText("Black(%):");
		m_txtBlack_D.setBounds(90, 50, 62, 20);
		m_txtBlack_D.setColumns(10);
		m_txtBlack_D.setEnabled(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D);
		destPane.add(m_txtBlack_D);
		
		m_blackValue_D = new JFormattedTextField();
		m_blackValue_D.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D));
		m_blackValue_D.setBounds(163, 51, 41, 20);
		m_blackValue_D.setEnabled(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D);
		m_blackValue_D.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_blackValue_D);
	}	
	
	/**
	 * The field holds Ini_ClipLowPct_D and is enabled from the same auto-levels flag as the other
	 * rows.
	 */
	private static void AutoLvWhite_D(JLayeredPane destPane)
	{
		m_txtWhite_D = new JTextField();
		m_txtWhite_D.setBorder(null);
		m_txtWhite_D.setFocusable(false);
		m_txtWhite_D.setText("White(%):");
		m_txtWhite_D.setEnabled(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D);
		m_txtWhite_D.setBounds(229, 50, 62, 20);
		m_txtWhite_D.setColumns(10);
		destPane.add(m_txtWhite_D);
		
		m_whiteValue_D = new JFormattedTextField();
		m_whiteValue_D.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D));
		m_whiteValue_D.setBounds(302, 51, 41, 20);
		m_whiteValue_D.setEnabled(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D);
		m_whiteValue_D.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_whiteValue_D);	
	}
	
	/**
	 * The gamma field holds Ini_Gamma_D, committed by updateMid_D with bounds 0.1 and 2.0.
	 */
	private static void AutoLvMid_D(JLayeredPane destPane)
	{
		m_txtMid_D = new JTextField();
		m_txtMid_D.setBorder(null);
		m_txtMid_D.setFocusable(false);
		m_txtMid_D.setText("Midtones (gamma):");
		m_txtMid_D.setBounds(405, 50, 124, 20);
		m_txtMid_D.setColumns(10);
		m_txtMid_D.setEnabled(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D);
		destPane.add(m_txtMid_D);
		
		m_midValue_D = new JFormattedTextField();
		m_midValue_D.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D));
		m_midValue_D.setBounds(540, 51, 41, 20);
		m_midValue_D.setEnabled(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D);
		m_midValue_D.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_midValue_D);
	}
	
	/**
	 * The Black(%) field shows Ini_ClipHighPct_D2P; updateBlack_D2P commits it, and every text
	 * change marks the tab dirty.
	 */
	private static void AutoLvBlack_D2P(JLayeredPane destPane)
	{
		m_txtBlack_D2P = new JTextField();
		m_txtBlack_D2P.setBorder(null);
		m_txtBlack_D2P.setFocusable(false);
		m_txtBlack_D2P.setText("Black(%):");
		m_txtBlack_D2P.setBounds(90, 50, 62, 20);
		m_txtBlack_D2P.setColumns(10);
		destPane.add(m_txtBlack_D2P);
		
		m_blackValue_D2P = new JFormattedTextField();
		m_blackValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2P));
		m_blackValue_D2P.setBounds(163, 51, 41, 20);
		m_blackValue_D2P.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_blackValue_D2P);
	}	
	
	/**
	 * The White(%) field shows Ini_ClipLowPct_D2P; updateWhite_D2P commits it with bounds 0.0 and
	 * 10.0.
	 */
	private static void AutoLvWhite_D2P(JLayeredPane destPane)
	{
		m_txtWhite_D2P = new JTextField();
		m_txtWhite_D2P.setBorder(null);
		m_txtWhite_D2P.setFocusable(false);
		m_txtWhite_D2P.setText("White(%):");
		m_txtWhite_D2P.setBounds(229, 50, 62, 20);
		m_txtWhite_D2P.setColumns(10);
		destPane.add(m_txtWhite_D2P);
		
		m_whiteValue_D2P = new JFormattedTextField();
		m_whiteValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2P));
		m_whiteValue_D2P.setBounds(302, 51, 41, 20);
		m_whiteValue_D2P.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_whiteValue_D2P);	
	}
	
	/**
	 * The gamma field shows Ini_Gamma_D2P; updateMid_D2P commits it with bounds 0.1 and 2.0.
	 */
	private static void AutoLvMid_D2P(JLayeredPane destPane)
	{
		m_txtMid_D2P = new JTextField();
		m_txtMid_D2P.setBorder(null);
		m_txtMid_D2P.setFocusable(false);
		m_txtMid_D2P.setText("Midtones (gamma):");
		m_txtMid_D2P.setBounds(405, 50, 124, 20);
		m_txtMid_D2P.setColumns(10);
		destPane.add(m_txtMid_D2P);
		
		m_midValue_D2P = new JFormattedTextField();
		m_midValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2P));
		m_midValue_D2P.setBounds(540, 51, 41, 20);
		m_midValue_D2P.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_midValue_D2P);	
	}
	
	/**
	 * The Black(%) field shows Ini_ClipHighPct_D2B, committed by updateBlack_D2B.
	 */
	private static void AutoLvBlack_D2B(JLayeredPane destPane)
	{
		m_txtBlack_D2B = new JTextField();
		m_txtBlack_D2B.setBorder(null);
		m_txtBlack_D2B.setFocusable(false);
		m_txtBlack_D2B.setText("Black(%):");
		m_txtBlack_D2B.setBounds(90, 50, 62, 20);
		m_txtBlack_D2B.setColumns(10);
		destPane.add(m_txtBlack_D2B);
		
		m_blackValue_D2B = new JFormattedTextField();
		m_blackValue_D2B.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2B));
		m_blackValue_D2B.setBounds(163, 51, 41, 20);
		m_blackValue_D2B.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_blackValue_D2B);
	}	
	
	/**
	 * The White(%) field shows Ini_ClipLowPct_D2B, committed by updateWhite_D2B.
	 */
	private static void AutoLvWhite_D2B(JLayeredPane destPane)
	{
		m_txtWhite_D2B = new JTextField();
		m_txtWhite_D2B.setBorder(null);
		m_txtWhite_D2B.setFocusable(false);
		m_txtWhite_D2B.setText("White(%):");
		m_txtWhite_D2B.setBounds(229, 50, 62, 20);
		m_txtWhite_D2B.setColumns(10);
		destPane.add(m_txtWhite_D2B);
		
		m_whiteValue_D2B = new JFormattedTextField();
		m_whiteValue_D2B.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2B));
		m_whiteValue_D2B.setBounds(302, 51, 41, 20);
		m_whiteValue_D2B.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_whiteValue_D2B);	
	}
	
	/**
	 * The gamma field shows Ini_Gamma_D2B, committed by updateMid_D2B.
	 */
	private static void AutoLvMid_D2B(JLayeredPane destPane)
	{
		m_txtMid_D2B = new JTextField();
		m_txtMid_D2B.setBorder(null);
		m_txtMid_D2B.setFocusable(false);
		m_txtMid_D2B.setText("Midtones (gamma):");
		m_txtMid_D2B.setBounds(405, 50, 124, 20);
		m_txtMid_D2B.setColumns(10);
		destPane.add(m_txtMid_D2B);
		
		m_midValue_D2B = new JFormattedTextField();
		m_midValue_D2B.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2B));
		m_midValue_D2B.setBounds(540, 51, 41, 20);
		m_midValue_D2B.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) 
			{
			}
			public void removeUpdate(DocumentEvent e)
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
			public void insertUpdate(DocumentEvent e) 
			{
				isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_midValue_D2B);	
	}
	
	/**
	 * Panoramic coupling, same two passes as updateAutolvLogmapCoupling_D2T: auto levels wins when
	 * both flags are set, and DICE is left alone.
	 */
	private static void updateAutolvLogmapCoupling_D2P()
	{
		if(isAutoLvAndLogFilteringInitialized_D2P())
		{	
			if(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2P)
			{
				m_autoLevels_D2P.setSelected(true);
				m_autoLevels_D2P.setEnabled(true);
				m_whiteValue_D2P.setEnabled(true);
				m_txtWhite_D2P.setEnabled(true);
				m_blackValue_D2P.setEnabled(true);
				m_txtBlack_D2P.setEnabled(true);
				m_midValue_D2P.setEnabled(true);
				m_txtMid_D2P.setEnabled(true);
				// Clearing the log flag here sends the second pass to its else branch, which keeps
				// the clip and gamma fields enabled.
				DimaxImageProcessingTabIni.Ini_UseLogarithm_D2P = false;
				m_logMap_D2P.setSelected(false);
				m_txtScurve_D2P.setEnabled(false);
				m_scurveValue_D2P.setEnabled(false);
			}
			else
			{
				m_autoLevels_D2P.setSelected(false);
				m_txtScurve_D2P.setEnabled(true);
				m_scurveValue_D2P.setEnabled(true);				
			}
			
			if(DimaxImageProcessingTabIni.Ini_UseLogarithm_D2P)
			{
				m_logMap_D2P.setSelected(true);
				m_logMap_D2P.setEnabled(true);
				m_txtScurve_D2P.setEnabled(true);
				m_scurveValue_D2P.setEnabled(true);
				// Reached only when auto levels was off in the first pass; the S-curve row stays
				// enabled and the clip and gamma fields are greyed out.
				DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2P = false;
				m_autoLevels_D2P.setSelected(false);
				m_whiteValue_D2P.setEnabled(false);
				m_txtWhite_D2P.setEnabled(false);
				m_blackValue_D2P.setEnabled(false);
				m_txtBlack_D2P.setEnabled(false);
				m_midValue_D2P.setEnabled(false);
				m_txtMid_D2P.setEnabled(false);
			}
			else
			{
				m_logMap_D2P.setSelected(false);
				m_whiteValue_D2P.setEnabled(true);
				m_txtWhite_D2P.setEnabled(true);
				m_blackValue_D2P.setEnabled(true);
				m_txtBlack_D2P.setEnabled(true);
				m_midValue_D2P.setEnabled(true);
				m_txtMid_D2P.setEnabled(true);
			}				
		}		
	}
	
	/**
	 * Pushes the shared Ini_Agc flag to every AGC box that exists; the null checks matter for
	 * m_chckbxAgc_D2C, which is null without the Cephalostatic sub-tab. Each box that changes
	 * fires its listener, which calls this method again with the same flag.
	 */
	private static void updateAgcChechboxes() {
		if(m_chckbxAgc_D2P != null)
			m_chckbxAgc_D2P.setSelected(DimaxImageProcessingTabIni.Ini_Agc);
		if(m_chckbxAgc_D2B != null)
			m_chckbxAgc_D2B.setSelected(DimaxImageProcessingTabIni.Ini_Agc);
		if(m_chckbxAgc_D2T != null)
			m_chckbxAgc_D2T.setSelected(DimaxImageProcessingTabIni.Ini_Agc);
		if(m_chckbxAgc_D2C != null)
			m_chckbxAgc_D2C.setSelected(DimaxImageProcessingTabIni.Ini_Agc);
	}
	
	/**
	 * Returns false until all eight Panoramic auto-levels and log-map widgets exist, which keeps
	 * the coupling a no-op during construction.
	 */
	private static boolean isAutoLvAndLogFilteringInitialized_D2P() 
	{
		if( m_autoLevels_D2P == null || 
			m_logMap_D2P == null	||
			m_txtWhite_D2P == null  ||
			m_txtBlack_D2P == null  ||
			m_txtMid_D2P == null  ||
			m_whiteValue_D2P == null  ||
			m_blackValue_D2P == null ||
			m_midValue_D2P == null)			
			return false;
		else
			return true;
	}
	
	/**
	 * Bitewing coupling with the same two-pass rule; DICE is not touched.
	 */
	private static void updateAutolvLogmapCoupling_D2B()
	{
		if(isAutoLvAndLogFilteringInitialized_D2B())
		{	
			if(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2B)
			{
				m_autoLevels_D2B.setSelected(true);
				m_autoLevels_D2B.setEnabled(true);
				m_whiteValue_D2B.setEnabled(true);
				m_txtWhite_D2B.setEnabled(true);
				m_blackValue_D2B.setEnabled(true);
				m_txtBlack_D2B.setEnabled(true);
				m_midValue_D2B.setEnabled(true);
				m_txtMid_D2B.setEnabled(true);
				DimaxImageProcessingTabIni.Ini_UseLogarithm_D2B = false;
				m_logMap_D2B.setSelected(false);
				m_txtScurve_D2B.setEnabled(false);
				m_scurveValue_D2B.setEnabled(false);
			}
			else
			{
				m_autoLevels_D2B.setSelected(false);
				m_txtScurve_D2B.setEnabled(true);
				m_scurveValue_D2B.setEnabled(true);				
			}
			
			if(DimaxImageProcessingTabIni.Ini_UseLogarithm_D2B)
			{
				m_logMap_D2B.setSelected(true);
				m_logMap_D2B.setEnabled(true);
				m_txtScurve_D2B.setEnabled(true);
				m_scurveValue_D2B.setEnabled(true);
				DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2B = false;
				m_autoLevels_D2B.setSelected(false);
				m_whiteValue_D2B.setEnabled(false);
				m_txtWhite_D2B.setEnabled(false);
				m_blackValue_D2B.setEnabled(false);
				m_txtBlack_D2B.setEnabled(false);
				m_midValue_D2B.setEnabled(false);
				m_txtMid_D2B.setEnabled(false);
			}
			else
			{
				m_logMap_D2B.setSelected(false);
				m_whiteValue_D2B.setEnabled(true);
				m_txtWhite_D2B.setEnabled(true);
				m_blackValue_D2B.setEnabled(true);
				m_txtBlack_D2B.setEnabled(true);
				m_midValue_D2B.setEnabled(true);
				m_txtMid_D2B.setEnabled(true);
			}				
		}		
	}
	
	/**
	 * Returns true only once all eight Bitewing auto-levels and log-map widgets exist.
	 */
	private static boolean isAutoLvAndLogFilteringInitialized_D2B() 
	{
		if( m_autoLevels_D2B == null || 
			m_logMap_D2B == null	||
			m_txtWhite_D2B == null  ||
			m_txtBlack_D2B == null  ||
			m_txtMid_D2B == null  ||
			m_whiteValue_D2B == null  ||
			m_blackValue_D2B == null ||
			m_midValue_D2B == null)			
			return false;
		else
			return true;
	}
	
	
	/**
	 * Copies the restored Ini_LogFilter_D2P into the DICE box; a changed state fires its listener,
	 * which marks the tab dirty.
	 */
	private static void updateDice_D2P() {
		if(m_chckbxDice_D2P != null)
			m_chckbxDice_D2P.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_D2P);
	}
	
	/**
	 * A changed state fires the auto-levels listener, which reruns updateAutolvLogmapCoupling_D2P.
	 */
	private static void updateAutoLevelsEnabled_D2P() {
		if(m_autoLevels_D2P != null)
			m_autoLevels_D2P.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2P);
	}
		
	/**
	 * Reads the field text, parses it, passes it through Utils.rangeCheck with bounds 0.0 and
	 * 10.0, rounds to two decimals, stores it in Ini_ClipHighPct_D2P and writes it back. Example:
	 * "3,456" becomes "3.456", 345.6 rounds to 346, stored as 3.46. Empty text, letters or two
	 * commas such as "1,2,5" make parseDouble throw, and getDefault_Ini_ClipHighPct_D2P is used
	 * instead. Does nothing when the pane was not built.
	 */
	public static void updateBlack_D2P() {
		if(m_blackValue_D2P != null)
		{
			String value = "";
			value = m_blackValue_D2P.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
				// Math.round returns a long, and the division below restores the scale; halves
				// round up, so 0.125 gives 12.5, then 13, then 0.13.
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_ClipHighPct_D2P = doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_ClipHighPct_D2P = DimaxImageProcessingTabIni.getDefault_Ini_ClipHighPct_D2P();
			}				
			// The write-back fires the field's document listener, so isDirty is true after this
			// call even when the value did not change; to end clean, cleanDirty must run after the
			// update methods.
			m_blackValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2P));
		}
	}
	
	/**
	 * Same path as updateBlack_D2P for Ini_ClipLowPct_D2P with bounds 0.0 and 10.0; for example
	 * "0,5" is stored as 0.5 and shown as "0.5".
	 */
	public static void updateWhite_D2P() {
		if(m_whiteValue_D2P != null)
		{
			String value = "";
			value = m_whiteValue_D2P.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_ClipLowPct_D2P= doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_ClipLowPct_D2P = DimaxImageProcessingTabIni.getDefault_Ini_ClipLowPct_D2P();
			}				
			m_whiteValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2P));
		}
	}	
	
	/**
	 * Gamma uses bounds 0.1 and 2.0; for example "1,25" becomes 1.25, 125.0 stays 125 after
	 * rounding, and 1.25 is stored. Unparsable text falls back to getDefault_Ini_Gamma_D2P.
	 */
	public static void updateMid_D2P() {
		if(m_midValue_D2P != null)
		{
			String value = "";
			value = m_midValue_D2P.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(0.1, 2.0, doubleValue);
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_Gamma_D2P = doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_Gamma_D2P =DimaxImageProcessingTabIni.getDefault_Ini_Gamma_D2P();
			}				
			m_midValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2P));
		}
	}	
	
	/**
	 * Copies the restored log flag into the box; a changed state fires the log-map listener, which
	 * reruns the coupling.
	 */
	private static void updateUseLogarithm_D2P() {
		if(m_logMap_D2P != null)
			m_logMap_D2P.setSelected(DimaxImageProcessingTabIni.Ini_UseLogarithm_D2P);
	}

	/**
	 * Applies the same guard as construction: an index not below Ini_NoSCurves_D2P leaves the
	 * combo as it is.
	 */
	private static void updateSelectedSCurve_D2P() {
		if(m_scurveValue_D2P != null) {
			if(DimaxImageProcessingTabIni.Ini_NoSCurves_D2P > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P) {
				m_scurveValue_D2P.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P);
			}
		}
	}
	
	/**
	 * Copies the restored Ini_LogFilter_D2B into the Bitewing DICE box.
	 */
	private static void updateDice_D2B() {
		if(m_chckbxDice_D2B != null)
			m_chckbxDice_D2B.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_D2B);
	}
	
	/**
	 * A changed state fires the Bitewing auto-levels listener and so reruns its coupling.
	 */
	private static void updateAutoLevelsEnabled_D2B() {
		if(m_autoLevels_D2B != null)
			m_autoLevels_D2B.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2B);
	}
		
	/**
	 * Commits the Bitewing Black(%) text into Ini_ClipHighPct_D2B with bounds 0.0 and 10.0 and
	 * two-decimal rounding; for example "2.004" gives 200.4, rounded to 200, stored as 2.0.
	 */
	public static void updateBlack_D2B() {
		if(m_blackValue_D2B != null)
		{
			String value = "";
			value = m_blackValue_D2B.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_ClipHighPct_D2B = doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_ClipHighPct_D2B = DimaxImageProcessingTabIni.getDefault_Ini_ClipHighPct_D2B();
			}				
			m_blackValue_D2B.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2B));
		}
	}
	
	/**
	 * Commits the White(%) text into Ini_ClipLowPct_D2B; for example "7,777" becomes 777.7,
	 * rounded to 778, stored as 7.78. A parse failure uses getDefault_Ini_ClipLowPct_D2B.
	 */
	public static void updateWhite_D2B() {
		if(m_whiteValue_D2B != null)
		{
			String value = "";
			value = m_whiteValue_D2B.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_ClipLowPct_D2B= doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_ClipLowPct_D2B = DimaxImageProcessingTabIni.getDefault_Ini_ClipLowPct_D2B();
			}				
			m_whiteValue_D2B.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2B));
		}
	}	
	
	/**
	 * Commits the gamma text into Ini_Gamma_D2B with bounds 0.1 and 2.0; an empty field makes
	 * parseDouble throw and the default is used.
	 */
	public static void updateMid_D2B() {
		if(m_midValue_D2B != null)
		{
			String value = "";
			value = m_midValue_D2B.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(0.1, 2.0, doubleValue);
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_Gamma_D2B = doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_Gamma_D2B = DimaxImageProcessingTabIni.getDefault_Ini_Gamma_D2B();
			}				
			m_midValue_D2B.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2B));
		}
	}	
	
	/**
	 * Copies the restored Ini_UseLogarithm_D2B into the Bitewing log-map box.
	 */
	private static void updateUseLogarithm_D2B() {
		if(m_logMap_D2B != null)
			m_logMap_D2B.setSelected(DimaxImageProcessingTabIni.Ini_UseLogarithm_D2B);
	}

	/**
	 * Reapplies the stored Bitewing S-curve index only when it is below Ini_NoSCurves_D2B.
	 */
	private static void updateSelectedSCurve_D2B() {
		if(m_scurveValue_D2B != null) {
			if(DimaxImageProcessingTabIni.Ini_NoSCurves_D2B > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2B) {
				m_scurveValue_D2B.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2B);
			}
		}
	}

	/**
	 * Copies the restored Ini_LogFilter_D2T into the TOMO DICE box.
	 */
	private static void updateDice_D2T() {
		if(m_chckbxDice_D2T != null)
			m_chckbxDice_D2T.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_D2T);
	}
	
	/**
	 * A changed state fires the TOMO auto-levels listener, which reruns
	 * updateAutolvLogmapCoupling_D2T.
	 */
	private static void updateAutoLevelsEnabled_D2T() {
		if(m_autoLevels_D2T != null)
			m_autoLevels_D2T.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2T);
	}
		
	/**
	 * Commits the TOMO Black(%) text into Ini_ClipHighPct_D2T; for example "1,5" becomes "1.5",
	 * 150.0 rounds to 150, and 1.5 is stored and shown.
	 */
	public static void updateBlack_D2T() {
		if(m_blackValue_D2T != null)
		{
			String value = "";
			value = m_blackValue_D2T.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_ClipHighPct_D2T = doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_ClipHighPct_D2T = DimaxImageProcessingTabIni.getDefault_Ini_ClipHighPct_D2T();
			}				
			m_blackValue_D2T.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2T));
		}
	}
	
	/**
	 * Commits the TOMO White(%) text into Ini_ClipLowPct_D2T with bounds 0.0 and 10.0; a parse
	 * failure logs the exception message and uses the default.
	 */
	public static void updateWhite_D2T() {
		if(m_whiteValue_D2T != null)
		{
			String value = "";
			value = m_whiteValue_D2T.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_ClipLowPct_D2T= doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_ClipLowPct_D2T = DimaxImageProcessingTabIni.getDefault_Ini_ClipLowPct_D2T();
			}				
			m_whiteValue_D2T.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2T));
		}
	}	
	
	/**
	 * Commits the TOMO gamma text into Ini_Gamma_D2T with bounds 0.1 and 2.0, rounded to two
	 * decimals.
	 */
	public static void updateMid_D2T() {
		if(m_midValue_D2T != null)
		{
			String value = "";
			value = m_midValue_D2T.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(0.1, 2.0, doubleValue);
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_Gamma_D2T = doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_Gamma_D2T = DimaxImageProcessingTabIni.getDefault_Ini_Gamma_D2T();
			}				
			m_midValue_D2T.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2T));
		}
	}	
	
	/**
	 * Copies the restored Ini_UseLogarithm_D2T into the TOMO log-map box.
	 */
	private static void updateUseLogarithm_D2T() {
		if(m_logMap_D2T != null)
			m_logMap_D2T.setSelected(DimaxImageProcessingTabIni.Ini_UseLogarithm_D2T);
	}

	/**
	 * Reapplies the stored TOMO S-curve index only when it is below Ini_NoSCurves_D2T.
	 */
	private static void updateSelectedSCurve_D2T() {
		if(m_scurveValue_D2T != null) {
			if(DimaxImageProcessingTabIni.Ini_NoSCurves_D2T > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2T) {
				m_scurveValue_D2T.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2T);
			}
		}
	}
	
	/**
	 * Bounds 1.5 to 10.0; for example "2" parses to 2.0, stays 2.0 after rounding and is shown as
	 * "2.0". Also copies Ini_SoftTissueFilterEnabled_PC into the checkbox, whose listener, on a
	 * state change, enables or disables the scale field.
	 */
	public static void updateSoftTissueScalePC() {
		if(m_softTissueScale_PC != null)
		{
			String value = "";
			value = m_softTissueScale_PC.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(1.5, 10.0, doubleValue);
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_PC = doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_PC = DimaxImageProcessingTabIni.getDefault_Ini_SoftTissueFilterScale_PC();
			}				
			m_softTissueScale_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_PC));
		}
		if(m_SoftTissueEnabled_PC != null)
			m_SoftTissueEnabled_PC.setSelected(DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_PC);
	}
	
	/**
	 * Copies Ini_LogFilter_PC into the ProCeph DICE box; a changed state fires its listener, which
	 * reruns updateAutolvLogmapCoupling_PC.
	 */
	private static void updateDice_PC() {
		if(m_chckbxDice_PC != null)
			m_chckbxDice_PC.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_PC);
	}


	/**
	 * A changed state fires the ProCeph log-map listener and reruns the coupling, which can also
	 * change DICE.
	 */
	private static void updateUseLogarithm_PC() {
		if(m_logMap_PC != null)
			m_logMap_PC.setSelected(DimaxImageProcessingTabIni.Ini_UseLogarithm_PC);
	}

	/**
	 * Reapplies the stored ProCeph S-curve index only when it is below Ini_NoSCurves_PC.
	 */
	private static void updateSelectedSCurve_PC() {
		if(m_scurveValue_PC != null) {
			if(DimaxImageProcessingTabIni.Ini_NoSCurves_PC > DimaxImageProcessingTabIni.Ini_SelectedSCurve_PC) {
				m_scurveValue_PC.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_PC);
			}
		}
	}
	
	/**
	 * A changed state fires the ProCeph auto-levels listener, whose coupling clears log mapping
	 * and DICE when auto levels is on.
	 */
	private static void updateAutoLevelsEnabled_PC() {
		if(m_autoLevels_PC != null)
			m_autoLevels_PC.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_PC);
	}
		
	/**
	 * Commits the ProCeph Black(%) text into Ini_ClipHighPct_PC with bounds 0.0 and 10.0; for
	 * example "4,2" is stored as 4.2.
	 */
	public static void updateBlack_PC() {
		if(m_blackValue_PC != null)
		{
			String value = "";
			value = m_blackValue_PC.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_ClipHighPct_PC = doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_ClipHighPct_PC = DimaxImageProcessingTabIni.getDefault_Ini_ClipHighPct_PC();
			}				
			m_blackValue_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_PC));
		}
	}
	
	/**
	 * Commits the ProCeph White(%) text into Ini_ClipLowPct_PC; text that parseDouble rejects
	 * falls back to getDefault_Ini_ClipLowPct_PC.
	 */
	public static void updateWhite_PC() {
		if(m_whiteValue_PC != null)
		{
			String value = "";
			value = m_whiteValue_PC.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_ClipLowPct_PC= doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_ClipLowPct_PC = DimaxImageProcessingTabIni.getDefault_Ini_ClipLowPct_PC();
			}				
			m_whiteValue_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_PC));
		}
	}	
	
	/**
	 * Commits the ProCeph gamma text into Ini_Gamma_PC with bounds 0.1 and 2.0; for example "0,95"
	 * becomes 95.0, then 95, stored as 0.95.
	 */
	public static void updateMid_PC() {
		if(m_midValue_PC != null)
		{
			String value = "";
			value = m_midValue_PC.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(0.1, 2.0, doubleValue);
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_Gamma_PC = doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_Gamma_PC =DimaxImageProcessingTabIni.getDefault_Ini_Gamma_PC();
			}				
			m_midValue_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_PC));
		}
	}	
	
	/**
	 * Cephalostatic version of updateSoftTissueScalePC: bounds 1.5 to 10.0 into
	 * Ini_SoftTissueFilterScale_D2C, then the enable checkbox is set from
	 * Ini_SoftTissueFilterEnabled_D2C.
	 */
	public static void updateSoftTissueScale() {
		if(m_softTissueScale != null)
		{
			String value = "";
			value = m_softTissueScale.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(1.5, 10.0, doubleValue);
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_D2C = doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_D2C = DimaxImageProcessingTabIni.getDefault_Ini_SoftTissueFilterScale_D2C();
			}				
			m_softTissueScale.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_D2C));
		}
		if(m_SoftTissueEnabled != null)
			m_SoftTissueEnabled.setSelected(DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_D2C);
	}
	/**
	 * Copies Ini_LogFilter_D2C into the Cephalostatic DICE box; its listener reruns the coupling
	 * on a state change.
	 */
	private static void updateDice_D2C() {
		if(m_chckbxDice_D2C != null)
			m_chckbxDice_D2C.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_D2C);
	}

	/**
	 * A changed state fires the Cephalostatic log-map listener and reruns its coupling.
	 */
	private static void updateUseLogarithm_D2C() {
		if(m_logMap_D2C != null)
			m_logMap_D2C.setSelected(DimaxImageProcessingTabIni.Ini_UseLogarithm_D2C);
	}

	/**
	 * Reapplies the stored Cephalostatic S-curve index only when it is below Ini_NoSCurves_D2C.
	 */
	private static void updateSelectedSCurve_D2C() {
		if(m_scurveValue_D2C != null) {
			if(DimaxImageProcessingTabIni.Ini_NoSCurves_D2C > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2C) {
				m_scurveValue_D2C.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2C);
			}
		}
	}

	/**
	 * A changed state fires the Cephalostatic auto-levels listener and reruns
	 * updateAutolvLogmapCoupling_D2C.
	 */
	private static void updateAutoLevelsEnabled_D2C() {
		if(m_autoLevels_D2C != null)
			m_autoLevels_D2C.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2C);
	}
		
	/**
	 * Commits the Cephalostatic Black(%) text into Ini_ClipHighPct_D2C with bounds 0.0 and 10.0
	 * and two-decimal rounding.
	 */
	public static void updateBlack_D2C() {
		if(m_blackValue_D2C != null)
		{
			String value = "";
			value = m_blackValue_D2C.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_ClipHighPct_D2C = doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_ClipHighPct_D2C = DimaxImageProcessingTabIni.getDefault_Ini_ClipHighPct_D2C();
			}				
			m_blackValue_D2C.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2C));
		}
	}
	
	/**
	 * Commits the Cephalostatic White(%) text into Ini_ClipLowPct_D2C; for example "3" is stored
	 * as 3.0 and shown as "3.0".
	 */
	public static void updateWhite_D2C() {
		if(m_whiteValue_D2C != null)
		{
			String value = "";
			value = m_whiteValue_D2C.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_ClipLowPct_D2C= doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_ClipLowPct_D2C = DimaxImageProcessingTabIni.getDefault_Ini_ClipLowPct_D2C();
			}				
			m_whiteValue_D2C.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2C));
		}
	}	
	
	/**
	 * Commits the Cephalostatic gamma text into Ini_Gamma_D2C with bounds 0.1 and 2.0; unparsable
	 * text uses getDefault_Ini_Gamma_D2C.
	 */
	public static void updateMid_D2C() {
		if(m_midValue_D2C != null)
		{
			String value = "";
			value = m_midValue_D2C.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(0.1, 2.0, doubleValue);
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_Gamma_D2C = doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_Gamma_D2C =DimaxImageProcessingTabIni.getDefault_Ini_Gamma_D2C();
			}				
			m_midValue_D2C.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2C));
		}
	}	
	
	/**
	 * A changed state fires the Dimax1 listener, which enables or disables the three value rows to
	 * match.
	 */
	private static void updateAutoLevelsEnabled_D() {
		if(m_autoLevels_D != null)
			m_autoLevels_D.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D);
	}
	
	/**
	 * Commits the Dimax1 Black(%) text into Ini_ClipHighPct_D with bounds 0.0 and 10.0; does
	 * nothing unless the PROLINE page built the pane.
	 */
	public static void updateBlack_D() {
		if(m_blackValue_D != null)
		{
			String value = "";
			value = m_blackValue_D.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_ClipHighPct_D = doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_ClipHighPct_D = DimaxImageProcessingTabIni.getDefault_Ini_ClipHighPct_D();
			}				
			m_blackValue_D.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D));
		}
	}
	
	/**
	 * Commits the Dimax1 White(%) text into Ini_ClipLowPct_D; for example "0,333" gives 33.3,
	 * rounded to 33, stored as 0.33.
	 */
	public static void updateWhite_D() {
		if(m_whiteValue_D != null)
		{
			String value = "";
			value = m_whiteValue_D.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_ClipLowPct_D = doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_ClipLowPct_D = DimaxImageProcessingTabIni.getDefault_Ini_ClipLowPct_D();
			}				
			m_whiteValue_D.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D));
		}
	}

	/**
	 * Commits the Dimax1 gamma text into Ini_Gamma_D with bounds 0.1 and 2.0, falling back to
	 * getDefault_Ini_Gamma_D when parsing fails.
	 */
	public static void updateMid_D() {
		if(m_midValue_D != null)
		{
			String value = "";
			value = m_midValue_D.getText();
			// Accept a decimal comma by turning it into a dot for Double.parseDouble
			if(value.contains(","))
				value = value.replace(",", ".");			
			try{
				double doubleValue = Double.parseDouble(value);
				doubleValue = Utils.rangeCheck(0.1, 2.0, doubleValue);
				doubleValue = Math.round(doubleValue*100);
				doubleValue = doubleValue/100;			
				DimaxImageProcessingTabIni.Ini_Gamma_D = doubleValue;
			}catch(Exception e) {
				System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
				DimaxImageProcessingTabIni.Ini_Gamma_D =DimaxImageProcessingTabIni.getDefault_Ini_Gamma_D();
			}				
			m_midValue_D.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D));
		}
	}	
		
	/**
	 * True once any listener in any sub-tab has fired since the last cleanDirty, including changes
	 * made by code rather than the user.
	 */
	public static boolean isDirty() {		
		return isDirty;
	}
	
	/**
	 * Clears the shared flag; since the update methods set it again through setText, call this
	 * after them.
	 */
	public static void cleanDirty() {
		isDirty = false;
	}
	
	
	/**
	 * No null check: these helpers are reached only from Set defaults buttons, which exist only on
	 * panes that also built the fields they write.
	 */
	private static void defaultBlack_D2P() {
		m_blackValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2P));
	}	
	
	private static void defaultWhite_D2P() {
		m_whiteValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2P));
	}
	
	private static void defaultMid_D2P() {
		m_midValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2P));
	}
	
	/**
	 * Writes the restored Bitewing values into their fields; each setText fires the document
	 * listener and marks the tab dirty.
	 */
	private static void defaultBlack_D2B() {
		m_blackValue_D2B.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2B));
	}	
	
	private static void defaultWhite_D2B() {
		m_whiteValue_D2B.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2B));
	}
	
	private static void defaultMid_D2B() {
		m_midValue_D2B.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2B));
	}
	
	/**
	 * Writes the restored TOMO values into their fields, marking the tab dirty through the
	 * document listeners.
	 */
	private static void defaultBlack_D2T() {
		m_blackValue_D2T.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2T));
	}	
	
	private static void defaultWhite_D2T() {
		m_whiteValue_D2T.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2T));
	}
	
	private static void defaultMid_D2T() {
		m_midValue_D2T.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2T));
	}
	
	/**
	 * Writes the restored ProCeph values into their fields; called from the ProCeph Set defaults
	 * button after the checkbox updates.
	 */
	private static void defaultBlack_PC() {
		m_blackValue_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_PC));
	}	
	
	private static void defaultWhite_PC() {
		m_whiteValue_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_PC));
	}
	
	private static void defaultMid_PC() {
		m_midValue_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_PC));
	}
	
	/**
	 * Writes the restored Cephalostatic values into their fields, which also sets isDirty.
	 */
	private static void defaultBlack_D2C() {
		m_blackValue_D2C.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2C));
	}	
	
	private static void defaultWhite_D2C() {
		m_whiteValue_D2C.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2C));
	}
	
	private static void defaultMid_D2C() {
		m_midValue_D2C.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2C));
	}
	
	/**
	 * Writes the restored Dimax1 values into their fields; the fields keep the enabled state
	 * chosen by the auto-levels box.
	 */
	private static void defaultBlack_D() {
		m_blackValue_D.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D));
	}	
	
	private static void defaultWhite_D() {
		m_whiteValue_D.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D));
	}
	
	private static void defaultMid_D() {
		m_midValue_D.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D));
	}
		
	/**
	 * Writes the scale text first and then the checkbox, whose listener, on a state change, also
	 * sets the enabled state of the scale label and field.
	 */
	private static void defaultSoftTissueScalePC() {
		m_softTissueScale_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_PC));
		m_SoftTissueEnabled_PC.setSelected(DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_PC);
	}
	
	/**
	 * Cephalostatic counterpart of defaultSoftTissueScalePC, using Ini_SoftTissueFilterScale_D2C
	 * and Ini_SoftTissueFilterEnabled_D2C.
	 */
	private static void defaultSoftTissueScale() {
		m_softTissueScale.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_D2C));
		m_SoftTissueEnabled.setSelected(DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_D2C);
	}

}
