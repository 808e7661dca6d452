package org.fennofen.phoneinfo.plus;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.phone.Phone;

import de.amberhome.locale.AHTranslator;

/**
 * The nested resumable subs reach this activity through the static mostCurrent and processBA. The
 * static flags below last for the whole process, not for one activity instance.
 */
public class main extends AppCompatActivity implements B4AActivity {
    public static main mostCurrent;
	public static BA processBA;
    BA activityBA;

	public static String _ksam_sn = "";
	public static AHTranslator translator = null;
	public static String _lenh_xem = "";
	public static String vendorLookupBase = "";
	public static boolean _bforce_open_permission = false;
	public static boolean _balready_shown_permission_camera = false;
	public static boolean _balready_shown_permission_read_phone_state = false;

    public customlistview[] listViews = null;
    public RuntimePermissions permissions = null;
    public statemanager stateManager = null;

	/**
	 * Handles a switch to page _position. Page 4 asks once for the camera, and page 5 asks once
	 * for phone state on SDK 28 or lower. Page 6 starts monitoring, and any other page stops the
	 * sensors. Each permission dialog waits until the listed list views report ready.
	 */
	public static class ResumableSub_xPager_PageChanged extends BA.ResumableSub {
		public ResumableSub_xPager_PageChanged(org.fennofen.phoneinfo.plus.main parent,
				int _position) {
			this.parent = parent;
			this._position = _position;
		}
		org.fennofen.phoneinfo.plus.main parent;
		int _position;
		Phone _xph = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					break;

				case 1:
					state = 18;
					if (_position == 4) {
						state = 3;
					}
					break;

				case 3:
					state = 4;
					break;

				case 4:
					// requesting camera permission
					state = 17;
					if (mostCurrent.permissions.Check("android.permission.CAMERA") == false) {
						if (_balready_shown_permission_camera == false) {
							state = 6;
						}
					}
					break;

				case 6:
					state = 7;
					break;

				case 7:
					// wait until the list views are ready before asking
					state = 10;
					// This polls every 100 ms with no time limit. It leaves state 7 only once
					// listViews[3].ready is true, then waits the same way for indexes 4 and 5.
					// listViews needs at least 7 entries, since index 6 is used below.
					if (mostCurrent.listViews[3].ready == false) {
						state = 9;
					}
					break;

				case 9:
					state = 7;
					Common.Sleep(mostCurrent.activityBA, this, 100);
					// Sleep schedules a later resume(). The state assigned after the call is where
					// execution continues, and 45 jumps back to 7 to check readiness again.
					state = 45;
					return;
				case 45:
					state = 7;
					break;

				case 10:
					state = 13;
					if (mostCurrent.listViews[4].ready == false) {
						state = 12;
					}
					break;

				case 12:
					state = 10;
					Common.Sleep(mostCurrent.activityBA, this, 100);
					state = 46;
					return;
				case 46:
					state = 10;
					break;

				case 13:
					state = 16;
					if (mostCurrent.listViews[5].ready == false) {
						state = 15;
					}
					break;

				case 15:
					state = 13;
					Common.Sleep(mostCurrent.activityBA, this, 100);
					state = 47;
					return;
				case 47:
					state = 13;
					break;

				case 16:
					state = 17;
					_bforce_open_permission = false;
					mostCurrent.permissions.CheckAndRequest(processBA, "android.permission.CAMERA");
					// The flag is set right after the request, whatever the user answers. Because
					// it is static, the dialog is not shown again from this page for the rest of
					// the process.
					_balready_shown_permission_camera = true;
					break;

				case 17:
					state = 18;
					break;

				case 18:
					state = 39;
					if (_position == 5) {
						state = 20;
					}
					break;

				case 20:
					state = 21;
					_xph = new Phone();
					break;

				case 21:
					state = 38;
					// The phone-state request happens only on SDK 28 and lower. On newer versions
					// this page skips it.
					if (_xph.getSdkVersion() <= 28) {
						state = 23;
					}
					break;

				case 23:
					state = 24;
					break;

				case 24:
					state = 37;
					if (mostCurrent.permissions.Check("android.permission.READ_PHONE_STATE") == false
							&& _balready_shown_permission_read_phone_state == false) {
						state = 26;
					}
					break;

				case 26:
					state = 27;
					break;

				case 27:
					state = 30;
					if (mostCurrent.listViews[4].ready == false) {
						state = 29;
					}
					break;

				case 29:
					state = 27;
					Common.Sleep(mostCurrent.activityBA, this, 100);
					state = 48;
					return;
				case 48:
					state = 27;
					break;

				case 30:
					state = 33;
					if (mostCurrent.listViews[5].ready == false) {
						state = 32;
					}
					break;

				case 32:
					state = 30;
					Common.Sleep(mostCurrent.activityBA, this, 100);
					state = 49;
					return;
				case 49:
					state = 30;
					break;

				case 33:
					state = 36;
					if (mostCurrent.listViews[6].ready == false) {
						state = 35;
					}
					break;

				case 35:
					state = 33;
					Common.Sleep(mostCurrent.activityBA, this, 100);
					state = 50;
					return;
				case 50:
					state = 33;
					break;

				case 36:
					state = 37;
					_bforce_open_permission = false;
					mostCurrent.permissions.CheckAndRequest(processBA, "android.permission.READ_PHONE_STATE");
					_balready_shown_permission_read_phone_state = true;
					break;

				case 37:
					state = 38;
					break;

				case 38:
					state = 39;
					break;

				case 39:
					state = 44;
					if (_position == 6) {
						// Monitoring runs only on page 6. Every other page stops the sensors,
						// including 4 and 5 after their permission steps.
						state = 41;
					} else {
						state = 43;
					}
					break;

				case 41:
					state = 44;
					_startmonitoring();
					break;

				case 43:
					state = 44;
					_stopsensors();
					break;

				case 44:
					state = -1;
					break;

				default:
					break;
				}
			}
		}
	}

    /**
     * Returns the serial number from the first source whose value starts with R or C. The sources
     * are tried in order: _getinfovalue("ril.serialnumber"), then _readserialnumber, then the
     * saved value, then a dialog. Values from the first two sources and from manual entry are
     * saved under _ksam_sn. A saved value is returned without saving it again. Every failure path
     * returns "".
     */
    public static class ResumableSub_SumSerialNbr extends BA.ResumableSub {
        public ResumableSub_SumSerialNbr(org.fennofen.phoneinfo.plus.main parent) {
            this.parent = parent;
        }
        org.fennofen.phoneinfo.plus.main parent;
        String _stmp = "";
        InputDialog _idlg = null;
        Object _xsf = null;
        int _iresult = 0;
        IntentWrapper _xint = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                this._stmp = "";
                                this._stmp = _getinfovalue("ril.serialnumber");
                                break;

                            case 1:
                                state = 64;
                                // The test is case-sensitive and looks only at the first
                                // character. An empty string fails it and moves on to the next
                                // source.
                                if (_stmp.startsWith("R") || _stmp.startsWith("C")) {
                                    state = 3;
                                } else {
                                    state = 5;
                                }
                                break;

                            case 3:
                                state = 64;
                                statemanager.saveSerialNumber(mostCurrent.activityBA, _ksam_sn, _stmp);
                                Common.ReturnFromResumableSub(this, _stmp);
                                return;

                            case 5:
                                state = 6;
                                this._stmp = _readserialnumber(_lenh_xem, "serial_no");
                                break;

                            case 6:
                                state = 63;
                                if (_stmp.startsWith("R") || _stmp.startsWith("C")) {
                                    state = 8;
                                } else {
                                    state = 10;
                                }
                                break;

                            case 8:
                                state = 63;
                                statemanager.saveSerialNumber(mostCurrent.activityBA, _ksam_sn, _stmp);
                                Common.ReturnFromResumableSub(this, _stmp);
                                return;

                            case 10:
                                state = 11;
                                this._stmp = statemanager.loadSerialNumber(mostCurrent.activityBA, _ksam_sn);
                                break;

                            case 11:
                                state = 62;
                                if (_stmp.startsWith("R") || _stmp.startsWith("C")) {
                                    state = 13;
                                } else {
                                    state = 15;
                                }
                                break;

                            case 13:
                                state = 62;
                                Common.ReturnFromResumableSub(this, _stmp);
                                return;

                            case 15:
                                // ask the user to enter the serial number by hand
                                state = 16;
                                this._idlg = new InputDialog();
                                _idlg.setHint("R1234567890");
                                _idlg.setHintColor(Common.Colors.LightGray);
                                this._xsf = _idlg.ShowAsync(translator.GetText("Due to security policy changed in One UI 2.5 and above, the app can not read Samsung serial number anymore.")+"\n\n"+
                                        translator.GetText("You can find it on the back side of the phone, or in the system 'Settings' > 'About phone' > 'Status' > 'Serial number'.")+"\n\n"+
                                        translator.GetText("You can also obtain the Samsung serial number by clicking the 'Status...' button below, then long pressing on the 'Serial number' item.")+"\n\n"+
                                        translator.GetText("Enter Samsung serial number manually:"),
                                        translator.GetText("Enter Samsung S/N"),
                                        translator.GetText("OK"), translator.GetText("Status..."), translator.GetText("Skip"),
                                        mostCurrent.activityBA, (Bitmap) (Common.Null), false);
                                Common.WaitFor("dialog_result", processBA, this, this._xsf);
                                state = 65;
                                return;
                            case 65:
                                state = 16;
                                // result[0] holds the DialogResponse of the button the user
                                // pressed.
                                this._iresult = (int) result[0];
                                break;

                            case 16:
                                state = 61;
                                // POSITIVE is OK and NEUTRAL is the "Status..." button. Any other
                                // response, including Skip, returns "".
                                if (_iresult == Common.DialogResponse.POSITIVE) {
                                    state = 18;
                                }
                                else if (_iresult == Common.DialogResponse.NEUTRAL) {
                                    state = 32;
                                }
                                else {
                                    state = 60;
                                }
                                break;

                            case 18:
                                state = 19;
                                // Upper-casing first lets lower-case input pass the R/C check.
                                this._stmp = _idlg.getInput().toUpperCase();
                                break;

                            case 19:
                                state = 30;
                                // Manual entry is stricter than the automatic sources above, which
                                // accept any value starting with R or C whatever its length.
                                if ((_stmp.startsWith("R") || _stmp.startsWith("C")) && _stmp.length() >= 8) {
                                    state = 21;
                                }
                                else {
                                    state = 29;
                                }
                                break;

                            case 21:
                                state = 22;
                                // Only the letter O is replaced with the digit zero, and only
                                // after the prefix check, so an entry that starts with O is still
                                // rejected.
                                this._stmp = _stmp.replace("O", "0");
                                break;

                            case 22:
                                state = 27;
                                // After the check above (at least 8 characters), 8 or 9 characters
                                // get "00" appended, 10 or 11 are kept, and longer input is cut to
                                // its first 11. For example "r123456o7" becomes "R12345607" and
                                // then "R1234560700". A 13-character entry keeps only its first
                                // 11.
                                if (_stmp.length() < 10) {
                                    state = 24;
                                }
                                else if (_stmp.length() > 11) {
                                    state = 26;
                                }
                                break;

                            case 24:
                                state = 27;
                                _stmp = _stmp + "00";
                                break;

                            case 26:
                                state = 27;
                                _stmp = _stmp.substring(0, 11);
                                break;

                            case 27:
                                state = 30;
                                statemanager.saveSerialNumber(mostCurrent.activityBA, _ksam_sn, _stmp);
                                Common.ReturnFromResumableSub(this, _stmp);
                                return;

                            case 29:
                                state = 30;
                                Common.ToastMessageShow(translator.GetText("Invalid Samsung serial number. Please check again."),
                                        Common.True);
                                Common.ReturnFromResumableSub(this, "");
                                return;

                            case 30:
                                state = 61;
                                break;

                            case 32:
                                // open the system status screen, trying several known entries
                                state = 33;
                                this._xint = new IntentWrapper();
                                break;

                            case 33:
                                state = 58;
                                // catchState must be set before state 35 runs, so that a failing
                                // StartActivity lands in 37 instead of propagating.
                                this.catchState = 37;
                                state = 35;
                                break;

                            case 35:
                                state = 58;
                                this.catchState = 37;
                                _xint.Initialize("android.intent.action.MAIN", "");
                                _xint.SetComponent("com.android.settings/.Settings$StatusActivity");
                                Common.StartActivity(processBA, _xint.getObject());
                                break;

                            case 37:
                                state = 38;
                                this.catchState = 0;
                                break;

                            case 38:
                                state = 57;
                                // Only an ActivityNotFound message moves on to the next screen.
                                // Any other exception ends the attempt and returns "" with no
                                // message.
                                if (Common.LastException(mostCurrent.activityBA).getMessage().contains("ActivityNotFound")) {
                                    state = 40;
                                }
                                break;

                            case 40:
                                state = 41;
                                break;

                            case 41:
                                state = 56;
                                this.catchState = 45;
                                state = 43;
                                break;

                            case 43:
                                state = 56;
                                this.catchState = 45;
                                _xint.Initialize("android.intent.action.MAIN", "");
                                _xint.SetComponent("com.android.settings/.deviceinfo.Status");
                                Common.StartActivity(processBA, _xint.getObject());
                                break;

                            case 45:
                                state = 46;
                                this.catchState = 0;
                                break;

                            case 46:
                                state = 55;
                                if (Common.LastException(mostCurrent.activityBA).getMessage().contains("ActivityNotFound")) {
                                    state = 48;
                                }
                                break;

                            case 48:
                                state = 49;
                                break;

                            case 49:
                                state = 54;
                                this.catchState = 53;
                                state = 51;
                                break;

                            case 51:
                                state = 54;
                                this.catchState = 53;
                                _xint.Initialize("android.settings.DEVICE_INFO_SETTINGS", "");
                                Common.StartActivity(processBA, _xint.getObject());
                                break;

                            case 53:
                                state = 54;
                                this.catchState = 0;
                                // The last fallback shows whatever failure it got as a toast.
                                Common.ToastMessageShow(Common.LastException(mostCurrent.activityBA).getMessage(),
                                        Common.True);
                                break;

                            case 54:
                                state = 55;
                                this.catchState = 0;
                                break;

                            case 55:
                                state = 56;
                                break;

                            case 56:
                                state = 57;
                                this.catchState = 0;
                                break;

                            case 57:
                                state = 58;
                                break;

                            case 58:
                                state = 61;
                                this.catchState = 0;
                                // Opening the status screen never yields a serial number. The
                                // caller gets "" and this routine does not show the dialog again.
                                Common.ReturnFromResumableSub(this, "");
                                return;

                            case 60:
                                state = 61;
                                Common.ReturnFromResumableSub(this, "");
                                return;

                            case 61:
                                state = 62;
                                break;

                            case 62:
                                state = 63;
                                break;

                            case 63:
                                state = 64;
                                break;

                            case 64:
                                state = -1;
                                break;

                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    // With catchState at 0 the exception is rethrown. Otherwise it is stored in
                    // processBA, and execution goes on at that handler state, which reads it back
                    // through LastException.
                    if (catchState == 0)
                        throw e;
                    else {
                        state = catchState;
                        processBA.setLastException(e);
                    }
                }
            }
        }
    }

    /**
     * Looks up the vendor for _smac locally first. It falls back to an HTTP request against
     * vendorLookupBase only when _macvendor returns "".
     */
    public static class ResumableSub_WifiVendorFromTotal extends BA.ResumableSub {
        public ResumableSub_WifiVendorFromTotal(org.fennofen.phoneinfo.plus.main parent,String _smac) {
            this.parent = parent;
            this._smac = _smac;
        }
        org.fennofen.phoneinfo.plus.main parent;
        String _smac;
        String _stemp = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        this._stemp = "";
                        Common.ProgressDialogShow(mostCurrent.activityBA, translator.GetText("Please wait..."));
                        // short pause so the progress dialog can be drawn
                        Common.Sleep(mostCurrent.activityBA, this, 5);
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        this._stemp = _macvendor(_smac);
                        Common.Sleep(mostCurrent.activityBA, this, 5);
                        state = 8;
                        return;
                    case 8:
                        state = 1;
                        break;

                    case 1:
                        state = 6;
                        if (_stemp.equals("")) {
                            state = 3;
                        }
                        else {
                            state = 5;
                        }
                        break;

                    case 3:
                        state = 6;
                        _starthttprequest(_smac, vendorLookupBase, "OL1");
                        break;

                    case 5:
                        state = 6;
                        _showwifichip(_stemp);
                        break;

                    case 6:
                        state = -1;
                        // The progress dialog is hidden here on both branches, right after the
                        // request is started or the chip is shown.
                        Common.ProgressDialogHide();
                        break;

                    default:
                        break;
                }
            }
        }
    }

}
