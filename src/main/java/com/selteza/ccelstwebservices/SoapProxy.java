/*
 * Wraps each operation of one ASMX-style SOAP service in a public method. Each method builds a
 * request object from its arguments, sends it over HTTP and returns the named result element as a
 * string. Every method follows the same steps: fill a SoapObject named after the operation, wrap
 * it in a SOAP 1.1 envelope with .NET-style encoding, and post it to
 * WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES with the action NAMESPACE plus the operation
 * name. It then reads the property named by the matching ..._REQRESULT constant. No state passes
 * between calls, since each builds its own envelope and transport, and every method sends
 * Year_Code and Season_Code alongside its own arguments.
 */
package com.selteza.ccelstwebservices;

import android.content.Context;

import com.selteza.ccelstpojoclasses.App_User_Details;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SoapProxy
{

	
	String HOST_URL = "";
	
	private Context context;
		
	public SoapProxy(Context context)
	{
		this.context = context;
	}
	
	// Send/Download Details file from/to server
	

	public String ValidateAppUser(App_User_Details obj_DetailsObj, String versionNumber,int Year_Code, int Season_Code) 
	{
		// Starts at "Failure" so that a SOAP fault, or any exception while building, sending or
		// reading, leaves that value to return. The method therefore yields the server's result
		// text, "Failure", or null when the response body is neither a SoapObject nor a SoapFault.
		// The same three outcomes hold for every method below, so callers must check for both
		// "Failure" and null before using the text.
		String ws_result = "Failure";
		
		try 
		{
			// The element name is the operation name and its namespace is the service namespace;
			// this pair must agree with the operation constant used in the SOAP action below.
			SoapObject obj_Soap = new SoapObject(WebServiceConstants.NAMESPACE, WebServiceConstants.VALIDATE_USER_METHOD);
			// Properties are written as child elements in the order they are added, each named by
			// its first argument, so these names must match the service's parameter names exactly,
			// including case.
			obj_Soap.addProperty("loginId", obj_DetailsObj.getUserID());
			obj_Soap.addProperty("password", obj_DetailsObj.getPassword());
			obj_Soap.addProperty("IMEINo", obj_DetailsObj.getIMEI());
			obj_Soap.addProperty("Version", versionNumber);
			// Int values are serialized as their decimal text; for example, a Year_Code of 2
			// becomes the element content 2.
			obj_Soap.addProperty("Year_Code", Year_Code);
			obj_Soap.addProperty("Season_Code", Season_Code);
			
			// SOAP 1.1 is the version the SOAP action header built below belongs to.
			SoapSerializationEnvelope obj_SoapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

			// Makes ksoap2 serialize the request in the literal style a .NET ASMX service expects,
			// rather than SOAP-encoded elements carrying type attributes.
			obj_SoapEnvelope.dotNet = true;
			obj_SoapEnvelope.setOutputSoapObject(obj_Soap);
			// The second argument is the timeout in milliseconds; Integer.MAX_VALUE is 2147483647
			// ms, about 24.8 days, so in practice the call waits as long as the connection stays
			// open.
			HttpTransportSE obj_Transport = new HttpTransportSE(WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES,Integer.MAX_VALUE);
			// The SOAP action is NAMESPACE with the operation name appended, here ending in
			// "GetOTPForRegistration"; ASMX services route requests on this header. The call
			// blocks until the reply is parsed into bodyIn, so it must run off the Android UI
			// thread.
			obj_Transport.call(WebServiceConstants.NAMESPACE + WebServiceConstants.VALIDATE_USER_METHOD, obj_SoapEnvelope);

			// A normal reply is parsed into a SoapObject for the response element, whose child is
			// then read by name.
			if (obj_SoapEnvelope.bodyIn instanceof SoapObject) {
				SoapObject response = (SoapObject) obj_SoapEnvelope.bodyIn;
				// Reads the child named "GetOTPForRegistrationResult" and converts it to text; if
				// reading it throws, the assignment never completes and the catch leaves "Failure"
				// in place.
				ws_result = response.getProperty(WebServiceConstants.VALIDATE_USER_METHOD_REQRESULT).toString();
				System.out.println("GetOTPForRegistration " + ws_result);
			} 
			else if (obj_SoapEnvelope.bodyIn instanceof SoapFault) 
			{
				// A server fault leaves ws_result at "Failure", so the fault's code and message do
				// not reach the caller.
				SoapFault fault = (SoapFault) obj_SoapEnvelope.bodyIn;
			}
			else
			{
				// Any other body, including none, yields null rather than "Failure", which lets
				// callers tell an unreadable reply apart from a fault or exception.
				ws_result = null;
			}
		}

		catch (Exception e) 
		{
			// Network errors, timeouts, parse errors and errors from reading the result all end
			// here; the stack trace is printed and "Failure" is returned.
			e.printStackTrace();
		}
		
		return (ws_result);
	}
	
	/**
	 * Runs the same exchange as ValidateAppUser against the DownloadLoginDetails operation,
	 * sending the one-time code as the "OTP" element where that method sends the version. The
	 * result is read from DownloadLoginDetailsResult.
	 */
	public String ValidateAppUserOTP(App_User_Details obj_DetailsObj,String otp,int Year_Code, int Season_Code) 
	{
		String ws_result = "Failure";
		
		try 
		{
			SoapObject obj_Soap = new SoapObject(WebServiceConstants.NAMESPACE, WebServiceConstants.VALIDATE_USER_OTP_METHOD);
			obj_Soap.addProperty("loginId", obj_DetailsObj.getUserID());
			obj_Soap.addProperty("password", obj_DetailsObj.getPassword());
			obj_Soap.addProperty("IMEINo", obj_DetailsObj.getIMEI());
			obj_Soap.addProperty("OTP", otp);
			obj_Soap.addProperty("Year_Code",Year_Code);
			obj_Soap.addProperty("Season_Code", Season_Code);
			
			SoapSerializationEnvelope obj_SoapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

			obj_SoapEnvelope.dotNet = true;
			obj_SoapEnvelope.setOutputSoapObject(obj_Soap);
			HttpTransportSE obj_Transport = new HttpTransportSE(WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES,Integer.MAX_VALUE);
			obj_Transport.call(WebServiceConstants.NAMESPACE + WebServiceConstants.VALIDATE_USER_OTP_METHOD, obj_SoapEnvelope);

			if (obj_SoapEnvelope.bodyIn instanceof SoapObject) {
				SoapObject response = (SoapObject) obj_SoapEnvelope.bodyIn;
				ws_result = response.getProperty(WebServiceConstants.VALIDATE_USER_OTP_METHOD_REQRESULT).toString();
				System.out.println("DownloadLoginDetails " + ws_result);
			} 
			else if (obj_SoapEnvelope.bodyIn instanceof SoapFault) 
			{
				SoapFault fault = (SoapFault) obj_SoapEnvelope.bodyIn;
			}
			else
			{
				ws_result = null;
			}
		}

		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return (ws_result);
	}
	
	/**
	 * Takes the login fields as separate strings instead of an App_User_Details object. It returns
	 * the text of DownloadConfigurationFileResult, or "Failure" or null under the rules given for
	 * ValidateAppUser.
	 */
	public String DownloadConfigure(String userid,String pass,String ImeiNo,int Year_Code, int Season_Code) 
	{
		String ws_result = "Failure";
		
		try 
		{
			SoapObject obj_Soap = new SoapObject(WebServiceConstants.NAMESPACE, WebServiceConstants.DOWNLOAD_CONFIGURATION_FILE_METHOD);
			obj_Soap.addProperty("loginId", userid);
			obj_Soap.addProperty("password", pass);
			obj_Soap.addProperty("IMEINo", ImeiNo);
			obj_Soap.addProperty("Year_Code",Year_Code);
			obj_Soap.addProperty("Season_Code", Season_Code);
			
			SoapSerializationEnvelope obj_SoapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

			obj_SoapEnvelope.dotNet = true;
			obj_SoapEnvelope.setOutputSoapObject(obj_Soap);
			HttpTransportSE obj_Transport = new HttpTransportSE(WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES,Integer.MAX_VALUE);
			obj_Transport.call(WebServiceConstants.NAMESPACE + WebServiceConstants.DOWNLOAD_CONFIGURATION_FILE_METHOD, obj_SoapEnvelope);

			if (obj_SoapEnvelope.bodyIn instanceof SoapObject) {
				SoapObject response = (SoapObject) obj_SoapEnvelope.bodyIn;
				ws_result = response.getProperty(WebServiceConstants.DOWNLOAD_CONFIGURATION_FILE_METHOD_REQRESULT).toString();
				System.out.println("DownloadConfigurationFileResult : " + ws_result);
			} 
			else if (obj_SoapEnvelope.bodyIn instanceof SoapFault) 
			{
				SoapFault fault = (SoapFault) obj_SoapEnvelope.bodyIn;
			}
			else
			{
				ws_result = null;
			}
		}

		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return (ws_result);
	}

	/**
	 * Sends the same three identity fields as ValidateAppUser, but no version, to the
	 * DownloadUserDetails operation, and returns the text of DownloadUserDetailsResult.
	 */
	public String ValidateValidAppUser(App_User_Details obj_DetailsObj,int Year_Code, int Season_Code) 
	{
		String ws_result = "Failure";
		
		try 
		{
			SoapObject obj_Soap = new SoapObject(WebServiceConstants.NAMESPACE, WebServiceConstants.VALIDATE_VALID_USER_METHOD);
			obj_Soap.addProperty("loginId", obj_DetailsObj.getUserID());
			obj_Soap.addProperty("password", obj_DetailsObj.getPassword());
			obj_Soap.addProperty("IMEINo", obj_DetailsObj.getIMEI());
			obj_Soap.addProperty("Year_Code",Year_Code);
			obj_Soap.addProperty("Season_Code", Season_Code);
			
			SoapSerializationEnvelope obj_SoapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

			obj_SoapEnvelope.dotNet = true;
			obj_SoapEnvelope.setOutputSoapObject(obj_Soap);
			HttpTransportSE obj_Transport = new HttpTransportSE(WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES,Integer.MAX_VALUE);
			obj_Transport.call(WebServiceConstants.NAMESPACE + WebServiceConstants.VALIDATE_VALID_USER_METHOD, obj_SoapEnvelope);

			if (obj_SoapEnvelope.bodyIn instanceof SoapObject) {
				SoapObject response = (SoapObject) obj_SoapEnvelope.bodyIn;
				ws_result = response.getProperty(WebServiceConstants.VALIDATE_USER_VALID_METHOD_REQRESULT).toString();
				System.out.println(ws_result);
			} 
			else if (obj_SoapEnvelope.bodyIn instanceof SoapFault) 
			{
				SoapFault fault = (SoapFault) obj_SoapEnvelope.bodyIn;
			}
			else
			{
				ws_result = null;
			}
		}

		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return (ws_result);
	}
	
	/**
	 * Records a user activity. The activity string goes under the element name "acivityCode", and
	 * that exact spelling must be kept, since the service matches parameters by element name.
	 */
	public String SendFeedBack(String usedId,String activity,int Year_Code, int Season_Code)
	{
		String ws_result = "Failure";
		
		try 
		{
			SoapObject obj_Soap = new SoapObject(WebServiceConstants.NAMESPACE, WebServiceConstants.SEND_FEEDBACK_METHOD);
			obj_Soap.addProperty("loginId", usedId);
			obj_Soap.addProperty("acivityCode", activity);
			obj_Soap.addProperty("Year_Code",Year_Code);
			obj_Soap.addProperty("Season_Code", Season_Code);
			
			SoapSerializationEnvelope obj_SoapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

			obj_SoapEnvelope.dotNet = true;
			obj_SoapEnvelope.setOutputSoapObject(obj_Soap);
			HttpTransportSE obj_Transport = new HttpTransportSE(WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES,Integer.MAX_VALUE);
			obj_Transport.call(WebServiceConstants.NAMESPACE + WebServiceConstants.SEND_FEEDBACK_METHOD, obj_SoapEnvelope);

			if (obj_SoapEnvelope.bodyIn instanceof SoapObject) 
			{
				SoapObject response = (SoapObject) obj_SoapEnvelope.bodyIn;
				ws_result = response.getProperty(WebServiceConstants.SEND_FEEDBACK_METHOD_REQRESULT).toString();
				System.out.println(ws_result);
			} 
			else if (obj_SoapEnvelope.bodyIn instanceof SoapFault) 
			{
				SoapFault fault = (SoapFault) obj_SoapEnvelope.bodyIn;
			}
			else
			{
				ws_result = null;
			}
		}

		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return (ws_result);
	}
	
	/**
	 * Reports the app version for the given login as the "MobAppVersion" element and returns the
	 * text of SendMobileAppUpdatedDetailsResult.
	 */
	public String VersionFeedBack(String usedId,String app_version,int Year_Code, int Season_Code)
	{
		String ws_result = "Failure";
		
		try 
		{
			SoapObject obj_Soap = new SoapObject(WebServiceConstants.NAMESPACE, WebServiceConstants.VERSION_FEEDBACK_METHOD);
			obj_Soap.addProperty("loginId", usedId);
			obj_Soap.addProperty("MobAppVersion", app_version);
			obj_Soap.addProperty("Year_Code",Year_Code);
			obj_Soap.addProperty("Season_Code", Season_Code);
			
			SoapSerializationEnvelope obj_SoapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

			obj_SoapEnvelope.dotNet = true;
			obj_SoapEnvelope.setOutputSoapObject(obj_Soap);
			HttpTransportSE obj_Transport = new HttpTransportSE(WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES,Integer.MAX_VALUE);
			obj_Transport.call(WebServiceConstants.NAMESPACE + WebServiceConstants.VERSION_FEEDBACK_METHOD, obj_SoapEnvelope);

			if (obj_SoapEnvelope.bodyIn instanceof SoapObject) 
			{
				SoapObject response = (SoapObject) obj_SoapEnvelope.bodyIn;
				ws_result = response.getProperty(WebServiceConstants.VERSION_FEEDBACK_METHOD_REQRESULT).toString();
				System.out.println(ws_result);
			} 
			else if (obj_SoapEnvelope.bodyIn instanceof SoapFault) 
			{
				SoapFault fault = (SoapFault) obj_SoapEnvelope.bodyIn;
			}
			else
			{
				ws_result = null;
			}
		}

		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return (ws_result);
	} 

	/**
	 * Requests one master table by name and returns whatever text the server puts in
	 * GetMasterTablesResult, unparsed; any decoding of the table is left to the caller.
	 */
	public String FormMasterTableDownload(String tableName,String usedId,int Year_Code, int Season_Code)
	{
		String ws_result = "Failure";
		
		try 
		{
			SoapObject obj_Soap = new SoapObject(WebServiceConstants.NAMESPACE, WebServiceConstants.DOWNLOAD_FORM_TWO_MASTER_TABLES_METHOD);
			obj_Soap.addProperty("loginId", usedId);
			obj_Soap.addProperty("tableName", tableName);
			obj_Soap.addProperty("Year_Code",Year_Code);
			obj_Soap.addProperty("Season_Code", Season_Code);
			
			SoapSerializationEnvelope obj_SoapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

			obj_SoapEnvelope.dotNet = true;
			obj_SoapEnvelope.setOutputSoapObject(obj_Soap);
			HttpTransportSE obj_Transport = new HttpTransportSE(WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES,Integer.MAX_VALUE);
			obj_Transport.call(WebServiceConstants.NAMESPACE + WebServiceConstants.DOWNLOAD_FORM_TWO_MASTER_TABLES_METHOD, obj_SoapEnvelope);

			if (obj_SoapEnvelope.bodyIn instanceof SoapObject) 
			{
				SoapObject response = (SoapObject) obj_SoapEnvelope.bodyIn;
				ws_result = response.getProperty(WebServiceConstants.DOWNLOAD_FORM_TWO_MASTER_TABLES_METHOD_REQRESULT).toString();
				System.out.println(ws_result);
			} 
			else if (obj_SoapEnvelope.bodyIn instanceof SoapFault) 
			{
				SoapFault fault = (SoapFault) obj_SoapEnvelope.bodyIn;
			}
			else
			{
				ws_result = null;
			}
		}

		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return (ws_result);
	}

	/**
	 * The request carries loginId, Year_Code and Season_Code only; the text of
	 * DownloadStage2ExperimentsResult is returned unchanged.
	 */
	public String DownloadFormTwoExperimentData(String tableName,String usedId,int Year_Code, int Season_Code)
	{
		String ws_result = "Failure";

		try
		{
			SoapObject obj_Soap = new SoapObject(WebServiceConstants.NAMESPACE, WebServiceConstants.DOWNLOAD_FORM_TWO_EXPERIMENTS_METHOD);
			obj_Soap.addProperty("loginId", usedId);
			obj_Soap.addProperty("Year_Code",Year_Code);
			obj_Soap.addProperty("Season_Code", Season_Code);

			SoapSerializationEnvelope obj_SoapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

			obj_SoapEnvelope.dotNet = true;
			obj_SoapEnvelope.setOutputSoapObject(obj_Soap);
			HttpTransportSE obj_Transport = new HttpTransportSE(WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES,Integer.MAX_VALUE);
			obj_Transport.call(WebServiceConstants.NAMESPACE + WebServiceConstants.DOWNLOAD_FORM_TWO_EXPERIMENTS_METHOD, obj_SoapEnvelope);

			if (obj_SoapEnvelope.bodyIn instanceof SoapObject)
			{
				SoapObject response = (SoapObject) obj_SoapEnvelope.bodyIn;
				ws_result = response.getProperty(WebServiceConstants.DOWNLOAD_FORM_TWO_EXPERIMENTS_METHOD_REQRESULT).toString();
				System.out.println(ws_result);
			}
			else if (obj_SoapEnvelope.bodyIn instanceof SoapFault)
			{
				SoapFault fault = (SoapFault) obj_SoapEnvelope.bodyIn;
			}
			else
			{
				ws_result = null;
			}
		}

		catch (Exception e)
		{
			e.printStackTrace();
		}

		return (ws_result);
	}
	
	/**
	 * Uploads a caller-built XML payload as the string element "strXML". The serializer escapes
	 * its markup as text, so the server receives one string to parse. The result is read through
	 * the UPLOAD_IA_ result constant paired with this UPLOAD_ICA_ operation.
	 */
	public String ICA_UploadInsurenceAgentForm2Experiments(String xml_buffer,String usedId,int Year_Code, int Season_Code)
	{
		String ws_result = "Failure";

		try 
		{
			SoapObject obj_Soap = new SoapObject(WebServiceConstants.NAMESPACE, WebServiceConstants.UPLOAD_ICA_FORM_TWO_EXPERIMENT_DATA_METHOD);
			obj_Soap.addProperty("strXML", xml_buffer);
			obj_Soap.addProperty("loginId", usedId);
			obj_Soap.addProperty("Year_Code",Year_Code);
			obj_Soap.addProperty("Season_Code", Season_Code);
			
			SoapSerializationEnvelope obj_SoapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

			obj_SoapEnvelope.dotNet = true;
			obj_SoapEnvelope.setOutputSoapObject(obj_Soap);
			HttpTransportSE obj_Transport = new HttpTransportSE(WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES,Integer.MAX_VALUE);
			obj_Transport.call(WebServiceConstants.NAMESPACE + WebServiceConstants.UPLOAD_ICA_FORM_TWO_EXPERIMENT_DATA_METHOD, obj_SoapEnvelope);

			if (obj_SoapEnvelope.bodyIn instanceof SoapObject) 
			{
				SoapObject response = (SoapObject) obj_SoapEnvelope.bodyIn;
				ws_result = response.getProperty(WebServiceConstants.UPLOAD_IA_FORM_TWO_EXPERIMENT_DATA_METHOD_REQRESULT).toString();
				System.out.println(ws_result);
			} 
			else if (obj_SoapEnvelope.bodyIn instanceof SoapFault) 
			{
				SoapFault fault = (SoapFault) obj_SoapEnvelope.bodyIn;
			}
			else
			{
				ws_result = null;
			}
		}

		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return (ws_result);
	}

	/**
	 * Uses the same request shape as the experiments upload but targets the images operation, so
	 * any image content must already be inside xml_buffer. With the near-unlimited timeout, a
	 * large payload on a slow link keeps the calling thread blocked until the transfer ends or the
	 * connection fails.
	 */
	public String ICA_UploadInsurenceAgentForm2Images(String xml_buffer,String usedId,int Year_Code, int Season_Code)
	{
		String ws_result = "Failure";

		try 
		{
			SoapObject obj_Soap = new SoapObject(WebServiceConstants.NAMESPACE, WebServiceConstants.UPLOAD_ICA_FORM_TWO_EXPERIMENT_IMAGES_WITH_DATA_METHOD);
			obj_Soap.addProperty("strXML", xml_buffer);
			obj_Soap.addProperty("loginId", usedId);
			obj_Soap.addProperty("Year_Code",Year_Code);
			obj_Soap.addProperty("Season_Code", Season_Code);
			
			SoapSerializationEnvelope obj_SoapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

			obj_SoapEnvelope.dotNet = true;
			obj_SoapEnvelope.setOutputSoapObject(obj_Soap);
			HttpTransportSE obj_Transport = new HttpTransportSE(WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES,Integer.MAX_VALUE);
			obj_Transport.call(WebServiceConstants.NAMESPACE + WebServiceConstants.UPLOAD_ICA_FORM_TWO_EXPERIMENT_IMAGES_WITH_DATA_METHOD, obj_SoapEnvelope);

			if (obj_SoapEnvelope.bodyIn instanceof SoapObject) 
			{
				SoapObject response = (SoapObject) obj_SoapEnvelope.bodyIn;
				ws_result = response.getProperty(WebServiceConstants.UPLOAD_IA_FORM_TWO_EXPERIMENT_IMAGES_WITH_DATA_METHOD_REQRESULT).toString();
				System.out.println(ws_result);
			} 
			else if (obj_SoapEnvelope.bodyIn instanceof SoapFault) 
			{
				SoapFault fault = (SoapFault) obj_SoapEnvelope.bodyIn;
			}
			else
			{
				ws_result = null;
			}
		}

		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return (ws_result);
	}

	/**
	 * Takes the login before the XML, the reverse of the other upload methods; swapped arguments
	 * still compile and would send the XML as loginId. Here strXML is added last in the request.
	 */
	public String ICA_UploadloadForm2AgentVideoDetails(String usedId,String xmlBuffer,int Year_Code, int Season_Code) 
	{
		String ws_result = "Failure";
		
		try 
		{
			SoapObject obj_Soap = new SoapObject(WebServiceConstants.NAMESPACE, WebServiceConstants.UPLOAD_ICA_FORM_TWO_EXPERIMENT_VIDEO_UPLOAD_METHOD);
			obj_Soap.addProperty("loginId", usedId);
			obj_Soap.addProperty("Year_Code",Year_Code);
			obj_Soap.addProperty("Season_Code", Season_Code);
			obj_Soap.addProperty("strXML",xmlBuffer);
			
			SoapSerializationEnvelope obj_SoapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

			obj_SoapEnvelope.dotNet = true;
			obj_SoapEnvelope.setOutputSoapObject(obj_Soap);
			HttpTransportSE obj_Transport = new HttpTransportSE(WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES,Integer.MAX_VALUE);
			obj_Transport.call(WebServiceConstants.NAMESPACE + WebServiceConstants.UPLOAD_ICA_FORM_TWO_EXPERIMENT_VIDEO_UPLOAD_METHOD, obj_SoapEnvelope);

			if (obj_SoapEnvelope.bodyIn instanceof SoapObject) 
			{
				SoapObject response = (SoapObject) obj_SoapEnvelope.bodyIn;
				ws_result = response.getProperty(WebServiceConstants.UPLOAD_ICA_FORM_TWO_EXPERIMENT_VIDEO_UPLOAD_METHOD_REQRESULT).toString();
				System.out.println(ws_result);
			} 
			else if (obj_SoapEnvelope.bodyIn instanceof SoapFault) 
			{
				SoapFault fault = (SoapFault) obj_SoapEnvelope.bodyIn;
			}
			else
			{
				ws_result = null;
			}
		}

		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return (ws_result);
	}
	
	/**
	 * Lists the XML first among its parameters but adds loginId first to the request; the element
	 * order comes from the addProperty calls, not from the Java parameter order.
	 */
	public String ICA_ConfirmForm2VideoUploadedStatus(String xmlBuffer,String userId,int Year_Code, int Season_Code)
	{
		String ws_result = "Failure";
		
		try 
		{
			SoapObject obj_Soap = new SoapObject(WebServiceConstants.NAMESPACE, WebServiceConstants.UPLOAD_ICA_FORM_TWO_VIDEO_CONFIRMATION_METHOD);
			obj_Soap.addProperty("loginId", userId);
			obj_Soap.addProperty("strXML", xmlBuffer);
			obj_Soap.addProperty("Year_Code",Year_Code);
			obj_Soap.addProperty("Season_Code", Season_Code);
			
			SoapSerializationEnvelope obj_SoapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

			obj_SoapEnvelope.dotNet = true;
			obj_SoapEnvelope.setOutputSoapObject(obj_Soap);
			HttpTransportSE obj_Transport = new HttpTransportSE(WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES,Integer.MAX_VALUE);
			obj_Transport.call(WebServiceConstants.NAMESPACE + WebServiceConstants.UPLOAD_ICA_FORM_TWO_VIDEO_CONFIRMATION_METHOD, obj_SoapEnvelope);

			if (obj_SoapEnvelope.bodyIn instanceof SoapObject) 
			{
				SoapObject response = (SoapObject) obj_SoapEnvelope.bodyIn;
				ws_result = response.getProperty(WebServiceConstants.UPLOAD_ICA_FORM_TWO_VIDEO_CONFIRMATION_METHOD_REQRESULT).toString();
				System.out.println(ws_result);
			} 
			else if (obj_SoapEnvelope.bodyIn instanceof SoapFault) 
			{
				SoapFault fault = (SoapFault) obj_SoapEnvelope.bodyIn;
			}
			else
			{
				ws_result = null;
			}
		}

		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return (ws_result);
	}
}
