// Stand-in for the HttpJob class of B4A's HttpUtils2 library (compiled into the app's package): one HTTP request and its result.
package org.fennofen.phoneinfo.plus;

import anywheresoftware.b4a.BA;

import java.nio.charset.StandardCharsets;

/**
 * Initialize, then Download or PostString; httputils2service runs the request off the main thread
 * and then calls the target module's _jobdone(job) on the main thread with the fields below set.
 */
public class httpjob {
	public String _jobname = "";
	public boolean success;
	/** The exception text (e.g. "java.net.UnknownHostException: host"), or of an HTTP error the error response, else "<code> <message>". */
	public String _errormessage = "";
	/** HttpJob's Tag: any object the caller attaches to the job. */
	public Object _tag;
	public Object _target;
	public BA ba;
	String method = "GET";
	String url = "";
	byte[] body;
	byte[] response;

	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		_jobname = name;
		_target = target;
		return "";
	}

	/** HTTP GET of url. */
	public String _download(String url) {
		method = "GET";
		this.url = url;
		body = null;
		httputils2service.submitJob(this);
		return "";
	}

	/** HTTP POST of text (UTF-8, application/x-www-form-urlencoded) to url. */
	public String _poststring(String url, String text) {
		method = "POST";
		this.url = url;
		body = text.getBytes(StandardCharsets.UTF_8);
		httputils2service.submitJob(this);
		return "";
	}

	/** The response body as UTF-8 text ("" when there is none). */
	public String _getstring() {
		return response == null ? "" : new String(response, StandardCharsets.UTF_8);
	}

	public String _release() {
		response = null;
		return "";
	}
}
