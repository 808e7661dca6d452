// Stand-in for the B4A LicenseChecker library (Google Play licensing): the check always refuses.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * CheckAccess raises <event>_dontallow (posted, on the BA given). No licence server is reachable
 * here, so access is never allowed and the variable given to SetVariableAndValue, which the
 * library assigns only on an allowed check, keeps its value.
 */
public class LicenseCheckerWrapper {
    private String eventName;
    private String variable, value;

    public void Initialize(String eventName, String deviceId, String publicKey, byte[] salt) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void SetVariableAndValue(String variable, String value) {
        this.variable = variable;
        this.value = value;
    }

    public void CheckAccess(BA ba) {
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_dontallow", false, null);
    }
}
