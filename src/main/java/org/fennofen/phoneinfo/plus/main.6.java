package org.fennofen.phoneinfo.plus;

import androidx.appcompat.app.AppCompatActivity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import de.amberhome.locale.AHTranslator;
import java.util.Arrays;

public class main extends AppCompatActivity implements B4AActivity {
	public static main mostCurrent;
	public static BA processBA;
    /**
     * Starts null and must be assigned before any method that calls GetText.
     */
    public static AHTranslator translator = null;

	// Decodes "year.month" from the 4th and 5th characters of a factory code starting with R or C
	public static String parseManufactureDate(String factdate) throws Exception{
		String month = "";
		boolean invalid = false;
		String year = "";
				// Besides the length rule, this guarantees that charAt(3) and charAt(4) below
				// exist.
				invalid = (factdate.length()<10 || factdate.length()>11 ? true : false);
				if (!invalid) {
                // A wrong first letter only sets the flag; both switches still run, and their
                // result is replaced by "Invalid" at the end.
                invalid = (Common.Not(factdate.charAt((0))==BA.ObjectToChar("R")||factdate.charAt((0))==BA.ObjectToChar("C")) ? true :false);
				switch (BA.switchObjectToInt(factdate.charAt((3)),BA.ObjectToChar("A"),BA.ObjectToChar("B"),BA.ObjectToChar("C"),BA.ObjectToChar("D"),BA.ObjectToChar("E"),BA.ObjectToChar("F"),BA.ObjectToChar("G"),
						BA.ObjectToChar("H"),BA.ObjectToChar("I"),BA.ObjectToChar("J"),BA.ObjectToChar("K"),BA.ObjectToChar("L"),BA.ObjectToChar("M"),BA.ObjectToChar("N"),BA.ObjectToChar("P"),
						BA.ObjectToChar("Q"),BA.ObjectToChar("R"),BA.ObjectToChar("S"),BA.ObjectToChar("T"),BA.ObjectToChar("W"),BA.ObjectToChar("X"),BA.ObjectToChar("Y"),BA.ObjectToChar("Z"))) {
					case 0: {
                        year = "2006";
                        break;
                    }
					case 1:{
						year = "2011";
						break;
					}
					case 2:{
						year = "2012";
						break;
					}
					case 3:{
						year = "2013";
						break;
					}
					case 4:{
						year = "2000";
						break;
                    }
					case 5:{
						year = "2014";
						break;
					}
					case 6:{
						year = "2015";
						break;
					}
					case 7:{
						year = "2016";
						break;
					}
					case 8:{
						year = "2017";
						break;
					}
					case 9:{
						year = "2017";
						break;
					}
					case 10:{
						year = "2018";
						break;
					}
					case 11:{
						year = "2019";//L
						break;
					}
					case 12:{
						year = "2019";//M
						break;
					}
					case 13:{
						year = "2020";//N
						break;
					}
					case 14:{
						year = "2020";//P
						break;
					}
					case 15:{
						year = "2021";//Q
						break;
					}
					case 16:{
						year = "2021";//R
						break;
					}
					case 17:{
						year = "2009";//S
						break;
					}
					case 18:{
						year = "2002";//T
						break;
					}
					case 19:{
						year = "2003";//W
						break;
					}
					case 20:{
						year = "2004";//X
						break;
					}
					case 21:{
						year = "2005";//Y
						break;
					}
					case 22:{
						year = "2010";//Z
						break;
					}
					default:{
						invalid = true;
					}
				}
				switch (BA.switchObjectToInt(factdate.charAt((4)),BA.ObjectToChar("1"),BA.ObjectToChar("2"),BA.ObjectToChar("3"),
						BA.ObjectToChar("4"),BA.ObjectToChar("5"),BA.ObjectToChar("6"),BA.ObjectToChar("7"),
						BA.ObjectToChar("8"),BA.ObjectToChar("9"),BA.ObjectToChar("A"),BA.ObjectToChar("B"),BA.ObjectToChar("C"))) {
					case 0: {
						month = "01";
						break;
					}
					case 1: {
						month = "02";
						break;
					}
					case 2: {
						month = "03";
						break;
					}
					case 3: {
						month = "04";
						break;
					}
					case 4: {
						month = "05";
						break;
					}
					case 5: {
						month = "06";
						break;
					}
					case 6: {
						month = "07";
						break;
					}
					case 7: {
						month = "08";
						break;
					}
					case 8: {
						month = "09";
						break;
					}
					case 9: {
						month = "10";
						break;
					}
					case 10: {
						month = "11";
						break;
					}
					case 11: {
						month = "12";
						break;
					}
					default: {
						invalid = true;
					}
				}
				}
			// Example: 'K' at index 3 and 'B' at index 4 give "2018.11". Letters missing from the
			// tables, such as O, U or V, make it "Invalid".
			return (invalid ? "Invalid" : year + "." + month);
	}

	public static String getWarrantyBit() throws Exception{
		String warrantyBit = mergeDeviceNames("ro.boot.warranty_bit","ro.warranty_bit");
		if (!warrantyBit.equals("")) {
			// A bare 0 or 1 is shown as 0x0 or 0x1. Other non-empty values are returned unchanged.
			if (warrantyBit.equals("0") || warrantyBit.equals("1"))
				warrantyBit = "0x"+warrantyBit;
		} else if (getInfoValue("ro.product.manufacturer").equals("samsung"))
			warrantyBit = translator.GetText("Warranty bit not found");

		return warrantyBit;
	}

	public static String getColor() throws Exception{
		String productCode = getInfoValue("ril.product_code");
		String salesCode = getInfoValue("ril.sales_code");
		String cscSalesCode = getInfoValue("ro.csc.sales_code");
		String colorChar = "";
		String countryCode = "";
		if (((!salesCode.equals("") && productCode.endsWith(salesCode)) ||
				(!cscSalesCode.equals("") && productCode.endsWith(cscSalesCode)))) {
			// Positions count from the end of the product code: length-6 selects the finish and
			// length-5 the color. getStorageCapacity reads length-4.
			countryCode = String.valueOf(productCode.charAt((productCode.length() - 6)));
			colorChar = String.valueOf(productCode.charAt((productCode.length() - 5)));
		}
		
		String phoneColor = "";
		String phoneFinish = "";
		String color = "";
		
		switch (BA.switchObjectToInt(colorChar,"A","B","D","G","I","K","N","P","R","S","V","W","Y")) {
			case 0 : {
				//A Gray
				color = "Gray";
				break;
			}
			case 1 : {
				//B Blue
				color = "Blue";
				break;
			}
			case 2 : {
				//D Gold
				color = "Gold";
				break;
			}
			case 3 : {
				//G Green
				color = "Green";
				break;
			}
			case 4 : {
				//I Pink
				color = "Pink";
				break;
			}
			case 5 : {
				//K Black
				color = "Black";
				break;
			}
			case 6 : {
				//N Brown
				color = "Brown";
				break;
			}
			case 7 : {
				//P Purple
				color = "Purple";
				break;
			}
			case 8 : {
				//R Red
				color = "Red";
				break;
			}
			case 9 : {
				//S Bronze/Silver
				color = "Bronze/Silver";
				break;
			}
			case 10 : {
				//V Orchid Gray
				color = "Orchid Gray";
				break;
			}
			case 11 : {
				//W White
				color = "White";
				break;
			}
			case 12 : {
				//Y Yellow
				color = "Yellow";
				break;
			}
		}
		
		switch (BA.switchObjectToInt(countryCode,"B","D","E","G","H","M","N","T","W","Z")) {
			case 0 : {
				phoneFinish = "Black";
				break;
			}
			case 1 : {
				phoneFinish = "Deep";
				break;
			}
			case 2 : {
				phoneFinish = "Pink";
				break;
			}
			case 3 : {
				phoneFinish = "Gold";
				break;
			}
			case 4 : {
				phoneFinish = "";
				break;
			}
			case 5 : {
				phoneFinish = "Metallic";
				break;
			}
			case 6 : {
				phoneFinish = "Brown";
				break;
			}
			case 7 : {
				phoneFinish = "Titanium";
				break;
			}
			case 8 : {
				phoneFinish = "White";
				break;
			}
			case 9 : {
				phoneFinish = "";
				break;
			}
		}
		if (!color.equals(""))
			phoneColor = (colorChar.equals("D") ? color+" "+phoneFinish : phoneFinish+" "+color);
		// Removes the stray space left when the finish letter is H, Z or unmatched. An unmatched
		// color letter leaves "".
		phoneColor = phoneColor.trim();
		return phoneColor;
	}
	
	public static String formatStorageSize(String storageSize) throws Exception{
		double cap = 0;
		String capacity = "";
		String separator = "";
		if (!storageSize.equals("")) {
			cap = Double.parseDouble(storageSize);
			separator = " MB";
			// Sizes use decimal units. Exactly 1E9 is not above the bound and gives "1000 MB";
			// 128E9 gives "128 GB".
			if (cap > 1E9) {
				cap = Common.Ceil(cap / 1E9);
				separator = " GB";
			} else
				cap = Common.Ceil(cap / 1E6);
			// A value of zero or below yields "", and non-numeric input throws from parseDouble.
			if (cap > 0)
				capacity = BA.NumberToString(cap) + separator;
		} else
			capacity = getStorageCapacity();
		
		
		return capacity;
	}
	
	public static String getBatteryCycle() throws Exception{
		double fg_cycle = 0;
		double batt_cycle = 0;
		double cycle = 0;
		String fgcycle = readBatteryValue("fg_cycle");
		
		if (Common.IsNumber(fgcycle))
			fg_cycle = Double.parseDouble(fgcycle);

		String battCycle = readBatteryValue("battery_cycle");
		if (Common.IsNumber(battCycle))
			batt_cycle = Double.parseDouble(battCycle);

		// Non-numeric readings count as 0. The result is "" only when both reads are empty, so two
		// non-numeric readings give "0".
		cycle = Common.Max(batt_cycle,fg_cycle);
		if (fgcycle.equals("") && battCycle.equals(""))
			battCycle = "";
		else
			battCycle = BA.NumberToString(cycle);
		return battCycle;
	}
	
	public static String getKernelVersion(String linkSymbol) throws Exception{
		String kernelVer = "";
		String kernelProcVer = "";
		String kernelOSVer = "";
		new Phone();
		StringBuilderWrapper stdout = new StringBuilderWrapper();
		StringBuilderWrapper stderr = new StringBuilderWrapper();
		Regex.MatcherWrapper m;
		m = new Regex.MatcherWrapper();
		String out = "";
		String inPath = "";
		String outPath = "";
		
		File fi = Common.File;
		// When the file is not readable, su is never tried and os.version alone decides the
		// result.
		if (mostCurrent.countryLookup.canRead(mostCurrent.activityBA,"/proc","version")) {
			try{
				out = Common.File.ReadString("/proc","version");
				
			} catch (Exception e) {
				processBA.setLastException(e);
				out = "";
				// Fall back to reading the file through su
				inPath = fi.Combine(fi.getDirInternalCache(),"run");
				outPath = fi.Combine(fi.getDirInternalCache(),"cmd");
				// The "run" script feeds the "cmd" file to su as stdin, so both files must be
				// written before Phone.Shell runs; "exit" ends the su session.
				fi.WriteString(fi.getDirInternalCache(),"run","su < "+outPath);
				fi.WriteString(fi.getDirInternalCache(),"cmd","cat "+fi.Combine("/proc","version")+"\nexit");
				stdout.Initialize();
				stderr.Initialize();
				Phone.Shell("sh",new String[]{inPath},stdout.getObject(),stderr.getObject());
				out = stdout.ToString();
			}
		}
		if (!out.equals("")) {
			m = Common.Regex.Matcher2("\\w+\\s+\\w+\\s+([^\\s]+)\\s+\\(([^\\s@]+(?:@[^\\s]+)?)\\)[^)]*\\s+\\((?:[^(]*\\([^)]*\\))?[^)]*\\)\\s+\\)\\s+([^\\s]+)\\s+(?:PREEMPT\\s+)?(.+)",
					Common.Regex.CASE_INSENSITIVE,out);
			// Group 1 is the kernel release, group 2 the parenthesised builder (user or
			// user@host), and group 3 the token after the compiler section.
			if (m.Find() && m.getGroupCount()>=4) {
				kernelProcVer = m.Group((1))+linkSymbol+m.Group((2))+" "+m.Group((3));
			}
		}
		kernelOSVer = getSystemProperty("os.version");
		// An empty or unmatched /proc result is shorter than any os.version value, so os.version
		// wins then.
		kernelVer = (kernelOSVer.length()>kernelProcVer.length() ? kernelOSVer : kernelProcVer);
		kernelVer = kernelVer + linkSymbol + getCpuArchBits();
		return kernelVer;
	}
	
	public static String getRootStatus() throws Exception{
		String isRooted = "";
		// The checks short-circuit left to right, so later ones are skipped once one succeeds.
		isRooted = (hasSuBinary() || hasSuperuserApk() || hasSuperSuPackage() || hasTestKeys() ? translator.GetText("Yes") : translator.GetText("No"));
		return isRooted;
	}
	
	public static String getSoundCardNumber(String cardname) throws Exception{
		String[] getCommand = new String[]{};
		Arrays.fill(getCommand,"");
		new Phone();
		StringBuilderWrapper stdout = new StringBuilderWrapper();
		StringBuilderWrapper stderr = new StringBuilderWrapper();
		List cards = new List();
		File fi = Common.File;
		String cardNum = "";
		// An unreadable file returns "" without trying su. The placeholder below appears only
		// after a failed read.
		if (!mostCurrent.countryLookup.canRead(mostCurrent.activityBA,"proc/asound","cards")) {
			return cardNum;
		}
		try {
			cards = fi.ReadList("proc/asound","cards");
			cardNum = parseSoundCardList(listToArray(cards),cardname);
		} catch (Exception e) {
			processBA.setLastException(e);
			if ("".equals(cardNum)) {
				// Fall back to reading the file through su
				String inPath = fi.Combine(fi.getDirInternalCache(),"run");
				String outPath = fi.Combine(fi.getDirInternalCache(),"cmd");
		
				fi.WriteString(fi.getDirInternalCache(),"run","su < "+outPath);
				fi.WriteString(fi.getDirInternalCache(),"cmd","cat "+fi.Combine("proc/asound","cards")+"\nexit");
				
				stdout.Initialize();
				stderr.Initialize();
				Phone.Shell("sh",new String[]{inPath},stdout.getObject(),stderr.getObject());
				cardNum = parseSoundCardList(Common.Regex.Split("\n",stdout.ToString()),cardname);
				
			}
			if (cardNum.equals("")) cardNum = translator.GetText("<root required>");
		}	
		return cardNum;
	}
	
	// Returns the first numeric line of the given file
	public static String readNumberFromFile(String path, String file) throws Exception{
		String[] getCommand = new String[]{};
		Arrays.fill(getCommand,"");
		new Phone();
		StringBuilderWrapper stdout = new StringBuilderWrapper();
		StringBuilderWrapper stderr = new StringBuilderWrapper();
		List cards = new List();
		File fi = Common.File;
		String outc = "";
		int ii = 0;
		String ix = "";
		if (!mostCurrent.countryLookup.canRead(mostCurrent.activityBA,path,file)) {
			return outc;
		}
		try {
			cards = fi.ReadList(path,file);
			
			int step3 = 1;
			int limit3 = cards.getSize() - 1;
			for (ii = 0; ii <= limit3; ii += step3) {
				ix = BA.ObjectToString((cards.Get(ii)));
				ix = ix.trim();
				if (ix.length() > 0 && Common.IsNumber(ix)) {
					outc = ix;
					break;
				}
			}
		} catch (Exception e) {
			processBA.setLastException(e);
			if (ix.equals("")) {
				// Fall back to reading the file through su
				String inPath = fi.Combine(fi.getDirInternalCache(),"run");
				String outPath = fi.Combine(fi.getDirInternalCache(),"cmd");
		
				fi.WriteString(fi.getDirInternalCache(),"run","su < "+outPath);
				fi.WriteString(fi.getDirInternalCache(),"cmd","cat "+fi.Combine(path,file)+"\nexit");
				
				stdout.Initialize();
				stderr.Initialize();
				Phone.Shell("sh",new String[]{inPath},stdout.getObject(),stderr.getObject());
				String[] vals = Common.Regex.Split("\n",stdout.ToString());
				int step10 = 1;
				int limit10 = vals.length - 1;
				for (ii = 0; ii <= limit10; ii += step10) {
					ix = vals[ii].trim();
					if (ix.length() > 0 && Common.IsNumber(ix)) {
						outc = ix;
						break;
					}
				}
				
			}
			// The placeholder replaces the result only when the last examined line is empty.
			if (ix.equals("")) outc = translator.GetText("<root required>");
		}	
		return outc;
	}
	
	public static String translateErrorMessage(String msg) throws Exception{
		String message = "";
		String msgText = "";
		message = msg.toUpperCase();
		// Checks run in order on an upper-cased copy: timeout, then network, then 404 with NOT
		// FOUND, then access denied. The replacements act on the original text and are
		// case-sensitive.
		msgText = ((!message.contains("TIME OUT") && !message.contains("TIMEOUT") && !message.contains("TIMED OUT") && !message.contains("TIMEDOUT")) ?
					((!message.contains("UNKNOWNHOSTEXCEPTION") && !message.contains("SOCKETEXCEPTION")) ?
						(message.contains("404") && message.contains("NOT FOUND") ? "Not Found" : 
							(!message.contains("ACCESSDENIED") && !message.contains("ACCESS DENIED")) ?
								msg.replace("fota-cloud-dn.ospserver.net","").replace("www.","").replace(" \"","").replace("\"","") :
								"N/A")
					: "No network connection.")
				: "Connection timed out.");
		msgText = translator.GetText(msgText);
		// Strips one trailing period or question mark, so "Connection timed out." ends up without
		// the period.
		if (msgText.endsWith(".") || msgText.endsWith("?")) msgText = msgText.substring((0),(int) (msgText.length() - 1));
		return msgText;
	}
	
	// Returns 2 for a device younger than the limit whose firmware number is low against the latest one, else 1
	public static int classifyAge(String factoryCode,String firmwareCode, int numericFw, double numericLatest) throws Exception{
		long manufDate;
		String fmf = "";
		long fwdate;
		String fwd = "";
		int ageID;
		// This sets the shared DateTime format, so later DateParse and Date calls elsewhere also
		// use yyyy.MM.dd.
		DateTime.setDateFormat("yyyy.MM.dd");
		
		fmf = parseManufactureDate(factoryCode);
		if (!fmf.equals("Invalid") && !fmf.equals(""))
			fmf = fmf + ".01";
		else
			fmf = "";
		
		if (!fmf.equals(""))
			manufDate = DateTime.DateParse(fmf);
		else
			manufDate = 0;
		
		fwd = formatBuildDate(firmwareCode);
		try {
			fwdate = DateTime.DateParse(fwd);
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("87274514", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
			fwdate = 0;
		}
		// Without a valid manufacture date the firmware build date is used instead; if neither
		// parses, the result is 1.
		if (manufDate<=0 && fwdate>0) manufDate = fwdate;
		if (manufDate>0) {
			// limit is a long so the millisecond product is computed in long: 1116 * 86,400,000 =
			// 96,422,400,000, which would overflow an int.
			final long limit = 1096+20; //~ 3 years
			// Second test passes only when the firmware number is under 51% of the latest: with
			// numericLatest 10, numericFw 5 passes (10 < 10.2) but 6 fails.
			ageID = (((DateTime.getNow()-manufDate)<(limit*24*60*60*1000))  && (numericFw*2)<(1.02*numericLatest) ? 2 : 1);
		} else
			ageID = 1;
		return ageID;
	}
	
	public static String getStorageCapacity() throws Exception{
		String productCode = getInfoValue("ril.product_code");
		String salesCode = getInfoValue("ril.sales_code");
		String cscSalesCode = getInfoValue("ro.csc.sales_code");
		String colorChar = "";
		String capacity = "";
		if (((!salesCode.equals("") && productCode.endsWith(salesCode)) ||
				(!cscSalesCode.equals("") && productCode.endsWith(cscSalesCode)))) {
			colorChar = String.valueOf(productCode.charAt((productCode.length() - 4)));
		}
		String model = getInfoValue("ro.product.model");
		// The capacity letter is mapped only for these models; every other model returns "".
		if (model.startsWith("SM-N900") || model.equals("SCL22") || model.equals("SC-01F")) {
			switch (BA.switchObjectToInt(colorChar,"A","E")) {
				case 0: {
					// 16 GB
					capacity = "16 GB";
					break;
				}
				case 1: {
					// 32 GB
					capacity = "32 GB";
					break;
				}
			}
		}
		return capacity;
	}
	
	public static String computeLuhnCheckDigit(String imei) throws Exception{
		String inchars = "";
		double indigit = 0;
		String checkDigit = "";
		int cdigit = 0;
		int sumdigit = 0;
		int ii = 0;
		// Wrong length or non-numeric input returns "".
		if ((imei.length()==14 || imei.length()==15) && Common.IsNumber(imei)) {
			// Only the first 14 digits are used, so a 15-digit input's own last digit is ignored.
			for (ii = 0; ii <= 13; ii += 1) {
				inchars = imei.substring((int) (ii),(int) (ii + 1));
				indigit = Double.parseDouble(inchars);
				if (ii % 2 == 1) {	
					indigit = indigit * 2;
					if (indigit > 9){
						// For a doubled digit of 10 to 18 this equals its digit sum: 7*2 = 14
						// gives 4+1 = 5.
						indigit = indigit % 10 + 1;
					}
				}
				sumdigit = (int) (sumdigit + indigit);
			}
			if (sumdigit%10 == 0){  
				checkDigit = "0";
			} else {
				// Rounds up to the next multiple of ten: a sum of 52 gives 60 - 52 = 8.
				cdigit = (int) (sumdigit / 10 + 1);     
				cdigit = (int) (cdigit * 10);
				checkDigit = BA.NumberToString(cdigit - sumdigit);
			}
		}
		return checkDigit;
	}
}
