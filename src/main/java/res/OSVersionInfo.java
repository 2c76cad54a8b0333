/*
 * Reads the running Windows version once through the native GetVersionEx call and exposes its
 * major, minor, build and service-pack fields, plus a readable product name from toString. A
 * shared instance is created when the class loads, and the public constructor also lets callers
 * take their own snapshot. The name is chosen by matching the platform id, the major and minor
 * numbers and the product type in a fixed order. Some cases add a check of a system metric, a
 * registry key or the service-pack text.
 */
package res;

import com.sun.jna.Native;
import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.Kernel32;
import com.sun.jna.platform.win32.User32;
import com.sun.jna.platform.win32.Win32Exception;
import com.sun.jna.platform.win32.WinNT;
import com.sun.jna.platform.win32.WinReg;
import com.sun.jna.platform.win32.WinUser;

public class OSVersionInfo {
	/**
	 * Filled only by the constructor and never refreshed, so every getter reports the state seen
	 * at construction time.
	 */
	private WinNT.OSVERSIONINFOEX versionInfo = new WinNT.OSVERSIONINFOEX();
	/**
	 * Eager creation means a failing native call surfaces as soon as the class is first
	 * initialised.
	 */
	private static OSVersionInfo instance = new OSVersionInfo();
	
	public static OSVersionInfo Istance() {
		return instance;
	}

	public OSVersionInfo() {
		// GetVersionEx returns false on failure, and the last error code from Kernel32 is wrapped
		// in the thrown exception.
		if (!Kernel32.INSTANCE.GetVersionEx(versionInfo)) {
			throw new Win32Exception(Kernel32.INSTANCE.GetLastError());
		}
	}
	public int getMajor() {
		return versionInfo.dwMajorVersion.intValue();
	}
	public int getMinor() {
		return versionInfo.dwMinorVersion.intValue();
	}
	public int getBuild() {
		return versionInfo.dwBuildNumber.intValue();
	}
	public String getServicePack() {
		// The service-pack field is a fixed char array; Native.toString stops at the first null
		// character.
		return Native.toString(versionInfo.szCSDVersion);
	}
	
	@Override
	public String toString() {
		String version = null;
		if (versionInfo.dwPlatformId.intValue() == WinNT.VER_PLATFORM_WIN32_NT) {
			// Branches are tried from top to bottom, and each needs an exact major and minor pair.
			// For example, major 6 and minor 1 with a workstation product type give the Windows 7
			// name, while the same numbers with any other product type fall through to the server
			// branch.
			if (versionInfo.dwMajorVersion.intValue() == 6 && versionInfo.dwMinorVersion.intValue() == 2 && versionInfo.wProductType == WinNT.VER_NT_WORKSTATION) {
				version = "Microsoft Windows 8";
			} else if (versionInfo.dwMajorVersion.intValue() == 6 && versionInfo.dwMinorVersion.intValue() == 2 && versionInfo.wProductType != WinNT.VER_NT_WORKSTATION) {
				version = "Microsoft Windows Server 2012";
			} else if (versionInfo.dwMajorVersion.intValue() == 6 && versionInfo.dwMinorVersion.intValue() == 1 && versionInfo.wProductType == WinNT.VER_NT_WORKSTATION) {
				version = "Microsoft Windows 7";
			} else if (versionInfo.dwMajorVersion.intValue() == 6 && versionInfo.dwMinorVersion.intValue() == 1 && versionInfo.wProductType != WinNT.VER_NT_WORKSTATION) {
				version = "Microsoft Windows Server 2008 R2";
			} else if (versionInfo.dwMajorVersion.intValue() == 6 && versionInfo.dwMinorVersion.intValue() == 0 && versionInfo.wProductType != WinNT.VER_NT_WORKSTATION) {
				version = "Microsoft Windows Server 2008";
			} else if (versionInfo.dwMajorVersion.intValue() == 6 && versionInfo.dwMinorVersion.intValue() == 0 && versionInfo.wProductType == WinNT.VER_NT_WORKSTATION) {
				version = "Microsoft Windows Vista";
			} else if (versionInfo.dwMajorVersion.intValue() == 5 && versionInfo.dwMinorVersion.intValue() == 2 && versionInfo.wProductType != WinNT.VER_NT_WORKSTATION && User32.INSTANCE.GetSystemMetrics(WinUser.SM_SERVERR2) == 0) {
				version = "Microsoft Windows Server 2003";
			} else if (versionInfo.dwMajorVersion.intValue() == 5 && versionInfo.dwMinorVersion.intValue() == 2 && versionInfo.wProductType != WinNT.VER_NT_WORKSTATION && User32.INSTANCE.GetSystemMetrics(WinUser.SM_SERVERR2) != 0) {
				version = "Microsoft Windows Server 2003 R2";
			} else if (versionInfo.dwMajorVersion.intValue() == 5 && versionInfo.dwMinorVersion.intValue() == 2 && versionInfo.wProductType == WinNT.VER_NT_WORKSTATION) {
				version = "Microsoft Windows XP(64bit)";
			} else if (versionInfo.dwMajorVersion.intValue() == 5 && versionInfo.dwMinorVersion.intValue() == 1) {
				version = "Microsoft Windows XP(32bit)";
			} else if (versionInfo.dwMajorVersion.intValue() == 5 && versionInfo.dwMinorVersion.intValue() == 0) {
				version = "Microsoft Windows 2000";
			} else if (versionInfo.dwMajorVersion.intValue() == 4) {
				version = "Microsoft Windows NT 4";
				// When the service-pack text is exactly "Service Pack 6" and the registry key
				// exists, the method returns at once, so the generic suffix below is not added.
				if("Service Pack 6".equals(Native.toString(versionInfo.szCSDVersion))) {
					if( Advapi32Util.registryKeyExists(WinReg.HKEY_LOCAL_MACHINE, "SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion\\Hotfix\\Q246009")) 
						return "Microsoft Windows NT4 SP6a";
				}
			} else {
				throw new RuntimeException("Unsupported Windows NT version: "+ versionInfo.toString());
			}
			// Only NT names get this suffix; for example, wServicePackMajor 2 appends " Service
			// Pack 2", and 0 appends nothing.
			if (versionInfo.wServicePackMajor.intValue() > 0) {
				version += " Service Pack " + versionInfo.wServicePackMajor.intValue();
			}
		} else if (versionInfo.dwPlatformId.intValue() == WinNT.VER_PLATFORM_WIN32_WINDOWS) {
			if (versionInfo.dwMajorVersion.intValue() == 4 && versionInfo.dwMinorVersion.intValue() == 90) {
				version = "Microsoft Windows ME";
			} else if (versionInfo.dwMajorVersion.intValue() == 4 && versionInfo.dwMinorVersion.intValue() == 10) {
				// Only the second character of the service-pack text is checked to tell the two
				// variants apart.
				if (versionInfo.szCSDVersion[1] == 'A') {
					version = "Microsoft Windows 98 SE";
				} else {
					version = "Microsoft Windows 98";
				}
			} else if (versionInfo.dwMajorVersion.intValue() == 4 && versionInfo.dwMinorVersion.intValue() == 0) {
				if (versionInfo.szCSDVersion[1] == 'C' || versionInfo.szCSDVersion[1] == 'B') {
					version = "Microsoft Windows 95 OSR2";
				} else {
					version = "Microsoft Windows 95";
				}
			} else {
				throw new RuntimeException("Unsupported Windows 9x version: "+ versionInfo.toString());
			}
		} else {
			// Platform ids other than NT and the 9x family throw instead of getting a generic
			// name.
			throw new RuntimeException("Unsupported Windows platform: "+ versionInfo.toString());
		}
		return version;
	}
}
