/*
 * Turns XML strings made of Row elements into record objects and writes each record through
 * BaseService. There is one method per download kind: configuration rows, form-two experiment
 * rows, app users, and four master tables chosen by a table name. Every parsing method follows the
 * same path: it builds a DOM parser with external entity handling switched off, parses the whole
 * string, walks each Row's child elements matching tag names case-insensitively, and fills one
 * object per Row. It then either inserts that object or, for the experiment and master kinds,
 * updates it when BaseService reports an existing match. Checked parsing and I/O errors are
 * printed and rethrown as a plain Exception that keeps only the message.
 */
package com.selteza.ccelstparse;

import android.content.Context;

import com.selteza.ccelstdatabase.BaseService;
import com.selteza.ccelstpojoclasses.App_User_Details;
import com.selteza.ccelstpojoclasses.CCE_Master_Objection;
import com.selteza.ccelstpojoclasses.Configure_Files_Details;
import com.selteza.ccelstpojoclasses.FormTwoDownloadExperimentDetails;
import com.selteza.ccelstpojoclasses.Master_Crop;
import com.selteza.ccelstpojoclasses.Master_VACircle;
import com.selteza.ccelstpojoclasses.Master_Village;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Parser {
	/**
	 * Reassigned by every parse call, so it only ever holds the Document of the most recent call
	 * on this Parser.
	 */
	Document doc;
	/**
	 * Computed once, when the Parser is built, and reused for every record it dates. A Parser kept
	 * past midnight therefore still stamps the earlier day. The pattern has no zero padding, so
	 * the fifth day of the third month is written as 5/3 followed by the four-digit year.
	 */
	String date = new SimpleDateFormat("d/M/yyyy")
			.format(new Date(System.currentTimeMillis()));
	/**
	 * Used for nothing but creating the BaseService that each parse method builds for itself.
	 */
	private Context context;

	public Parser(Context context) {
		// The context is not checked here; a null one would only surface when a BaseService is
		// created from it.
		this.context = context;
	}

	/* Keeps the parser from resolving external entities; unsupported features are skipped */
	private static void disableExternalEntities(DocumentBuilderFactory dbFactory) {
		// Each feature sits in its own try because setFeature throws ParserConfigurationException
		// for a feature the parser does not recognise. Separate blocks mean one unsupported
		// feature does not stop the remaining ones from being applied.
		try {
			dbFactory.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
		} catch (ParserConfigurationException e) {
			// feature not supported by this parser
		}
		try {
			dbFactory.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);
		} catch (ParserConfigurationException e) {
			// feature not supported by this parser
		}
		// This feature name comes from the Apache parser family, so other DOM implementations may
		// reject it; the rejection is swallowed like the two above.
		try {
			dbFactory.setFeature(
					"http://apache.org/xml/features/nonvalidating/load-external-dtd",
					false);
		} catch (ParserConfigurationException e) {
			// feature not supported by this parser
		}
		// With expansion off, entity references stay in the tree as reference nodes instead of
		// being replaced by their text. This setter throws no checked exception, so it needs no
		// try.
		dbFactory.setExpandEntityReferences(false);
	}

	/* This method is used to parse and store forms configuration file */
	public void ParseXmlConfigurationFile(String xmlRecords) throws Exception {
		try {
			// The configuration table is emptied before the XML is even parsed. A malformed string
			// or a bad numeric field therefore leaves it without the old rows, holding only the
			// rows inserted before the failure.
			BaseService baseService = new BaseService(context);
			baseService.deleteTableContent("Configuration_File_Details");
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory
					.newInstance();
			disableExternalEntities(dbFactory);
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			// A character stream is handed to the parser, so any encoding declared in the XML
			// prolog is not used to decode the text.
			InputSource is = new InputSource(new StringReader(xmlRecords));
			doc = dBuilder.parse(is);

			// Merges adjacent text nodes across the tree before the children of each Row are
			// inspected.
			doc.getDocumentElement().normalize();

			// Matches Row elements at any depth, in document order, and this tag match is
			// case-sensitive, unlike the child-name checks below.
			NodeList nList = doc.getElementsByTagName("Row");

			for (int temp = 0; temp < nList.getLength(); temp++) {
				Configure_Files_Details configurefiles = new Configure_Files_Details();

				Node nNode = nList.item(temp);

				// Child nodes include whitespace text and comment nodes, whose names such as #text
				// match no branch and are skipped. If a tag appears twice in one Row, the later
				// value overwrites the earlier one.
				for (int j = 0; j < nNode.getChildNodes().getLength(); j++) {
					Node ne = nNode.getChildNodes().item(j);

					if (ne.getNodeName()
							.equalsIgnoreCase("ConfigurationId")) {
						System.out.println(ne.getTextContent());
						// Integer.parseInt throws NumberFormatException on empty or non-numeric
						// text. None of the catches below handle it, so it reaches the caller
						// unwrapped, with earlier Rows already inserted.
						configurefiles.setConfigurationId(Integer
								.parseInt(ne.getTextContent()));

					} else if (ne.getNodeName().equalsIgnoreCase(
							"VersionNo")) {
						System.out.println(ne.getTextContent());
						configurefiles.setVersionNo(ne.getTextContent());
					}

					else if (ne.getNodeName().equalsIgnoreCase(
							"versionType")) {
						System.out.println(ne.getTextContent());
						configurefiles.setVersionType(ne.getTextContent());
					} else if (ne.getNodeName().equalsIgnoreCase(
							"ApplicationURL")) {
						configurefiles
								.setApplicationURL(ne.getTextContent());
						System.out.println(ne.getTextContent());
					}

					else if (ne.getNodeName().equalsIgnoreCase(
							"WebServiceURL")) {
						configurefiles.setWebServiceURL(ne.getTextContent());
						System.out.println(ne.getTextContent());
					}

					else if (ne.getNodeName().equalsIgnoreCase(
							"DateofExpairy")) {
						System.out.println(ne.getTextContent());
						configurefiles.setDateofExpairy(ne.getTextContent());
					} else if (ne.getNodeName().equalsIgnoreCase(
							"SMSreceiverMobNo")) {
						System.out.println(ne.getTextContent());
						configurefiles.setSMSreceiverMobNo(ne
								.getTextContent());
					} else if (ne.getNodeName().equalsIgnoreCase(
							"Notification")) {
						System.out.println(ne.getTextContent());
						configurefiles.setNotification(ne.getTextContent());
					} else if (ne.getNodeName().equalsIgnoreCase(
							"ConfigurationUpdatedDate")) {
						System.out.println(ne.getTextContent());
						// Only the element's text is printed; the stored value is this Parser's
						// construction-time date string.
						configurefiles.setConfigurationUpdatedDate(date);
					} else if (ne.getNodeName().equalsIgnoreCase(
							"ConfigurationUpdatedBy")) {
						System.out.println(ne.getTextContent());
						configurefiles.setConfigurationUpdatedBy(ne
								.getTextContent());
					} else if (ne.getNodeName().equalsIgnoreCase(
							"ApplicableTo")) {
						System.out.println(ne.getTextContent());
						configurefiles.setApplicableTo(ne.getTextContent());
					} else if (ne.getNodeName().equalsIgnoreCase(
							"IsFunctionable")) {
						System.out.println(ne.getTextContent());
						// The IsFunctionable element fills the IsFunctional field.
						configurefiles.setIsFunctional(ne.getTextContent());
					} else if (ne.getNodeName().equalsIgnoreCase(
							"Updateddate")) {
						System.out.println(ne.getTextContent());
						configurefiles.setUpdatedDate(ne.getTextContent());
					}

				}
				// Inserted without any existence check, so every Row in the input produces one
				// insert call.
				baseService.insertIntoConfigureFile(configurefiles);
			}
		} catch (SAXException e) {
			// Each checked exception is printed, then replaced by a new Exception holding only its
			// message. The caller loses the original type and stack trace.
			e.printStackTrace();
			throw new Exception(e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());
		}

	}

	
	public void ParseFormTwoExperimentData(String xmlRecords, String userName)
			throws Exception {
		try {
			// Unlike the configuration and app-user loads, nothing is cleared here; rows already
			// stored stay and are matched for update below.
			BaseService baseService = new BaseService(context);
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory
					.newInstance();
			disableExternalEntities(dbFactory);
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			InputSource is = new InputSource(new StringReader(xmlRecords));
			doc = dBuilder.parse(is);

			doc.getDocumentElement().normalize();

			NodeList nList = doc.getElementsByTagName("Row");

			for (int temp = 0; temp < nList.getLength(); temp++) {
				FormTwoDownloadExperimentDetails expDetails = new FormTwoDownloadExperimentDetails();

				Node nNode = nList.item(temp);

				for (int j = 0; j < nNode.getChildNodes().getLength(); j++) {

					Node ne = nNode.getChildNodes().item(j);

					if (ne.getNodeName().equalsIgnoreCase("ExperimentId")) {
						System.out.println(ne.getTextContent());
						// ExperimentId, Year_Code, Season_Code, District_Code, Taluk_Code,
						// Village_Code, irrig_source, Crop_Code, Land_Code, Length, Breadth and
						// SurveyNoPriority all go straight to parseInt. An empty value in any of
						// them aborts the whole call with NumberFormatException.
						expDetails.setExperimentId(Integer.parseInt(ne
								.getTextContent()));

					} else if (ne.getNodeName().equalsIgnoreCase("Year_Code")) {
						System.out.println(ne.getTextContent());
						expDetails.setYear_Code(Integer.parseInt(ne
								.getTextContent()));
					}

					else if (ne.getNodeName().equalsIgnoreCase("Season_Code")) {
						System.out.println(ne.getTextContent());
						expDetails.setSeason_Code(Integer.parseInt(ne
								.getTextContent()));
					} else if (ne.getNodeName().equalsIgnoreCase(
							"District_Code")) {
						System.out.println(ne.getTextContent());
						expDetails.setDistrict_Code(Integer.parseInt(ne
								.getTextContent()));
					}

					else if (ne.getNodeName().equalsIgnoreCase("Taluk_Code")) {
						System.out.println(ne.getTextContent());
						expDetails.setTaluk_Code(Integer.parseInt(ne
								.getTextContent()));
					}

					else if (ne.getNodeName().equalsIgnoreCase("Hobli_Code")) {
						System.out.println(ne.getTextContent());

						// Hobli_Code and GP_Code are the only codes in this method that accept
						// empty text, storing 0 instead. Whitespace-only text is not empty, so it
						// still reaches parseInt and fails.
						if (!ne.getTextContent().equals("")) {
							expDetails.setHobli_Code(Integer.parseInt(ne
									.getTextContent()));
						} else {
							expDetails.setHobli_Code(0);
						}
					} else if (ne.getNodeName().equalsIgnoreCase("GP_Code")) {
						System.out.println(ne.getTextContent());

						if (!ne.getTextContent().equals("")) {
							expDetails.setGP_Code(Integer.parseInt(ne
									.getTextContent()));
						} else {
							expDetails.setGP_Code(0);

						}
					} else if (ne.getNodeName().equalsIgnoreCase("Village_Code")) {
						System.out.println(ne.getTextContent());

						expDetails.setVillage_Code(Integer.parseInt(ne
								.getTextContent()));
					} else if (ne.getNodeName().equalsIgnoreCase("SurveyNo")) {
						System.out.println(ne.getTextContent());
						expDetails.setSurveyNo(ne.getTextContent());
					} else if (ne.getNodeName().equalsIgnoreCase("irrig_source")) {
						System.out.println(ne.getTextContent());
						expDetails.setIrrig_source(Integer.parseInt(ne
								.getTextContent()));
					} else if (ne.getNodeName().equalsIgnoreCase("Crop_Code")) {
						System.out.println(ne.getTextContent());
						expDetails.setCrop_Code(Integer.parseInt(ne
								.getTextContent()));
					} else if (ne.getNodeName().equalsIgnoreCase("Land_Code")) {
						System.out.println(ne.getTextContent());
						expDetails.setLand_Code(Integer.parseInt(ne
								.getTextContent()));
					} else if (ne.getNodeName().equalsIgnoreCase("Length")) {
						System.out.println(ne.getTextContent());
						// The Length and Breadth elements fill the random-number length and
						// breadth fields.
						expDetails.setRandomNumberLength(Integer.parseInt(ne
								.getTextContent()));
					} else if (ne.getNodeName().equalsIgnoreCase("Breadth")) {
						System.out.println(ne.getTextContent());
						expDetails.setRandomNumberBreadth(Integer.parseInt(ne
								.getTextContent()));
					} else if (ne.getNodeName().equalsIgnoreCase(
							"SurveyNoPriority")) {
						System.out.println(ne.getTextContent());
						expDetails.setSurveyNoPriority(Integer.parseInt(ne
								.getTextContent()));
					} else if (ne.getNodeName().equalsIgnoreCase("OTP")) {
						expDetails.setOTP(ne.getTextContent());
					} else if (ne.getNodeName().equalsIgnoreCase(
							"GPS_Coordinates")) {
						System.out.println(ne.getTextContent());
						expDetails.setGPS_Coordinates(ne.getTextContent());
					}
				}
				// Set after the child loop from the arguments and the Parser's date, so no XML
				// element can supply the creator or creation date.
				expDetails.setCreatedUser(userName);
				expDetails.setCreatedDate(date);
				// The existence check also receives userName. A positive count updates the stored
				// experiment in place; zero saves it as new.
				if (baseService.isFormTwoExpInDb(expDetails, userName) > 0) {
					baseService.updateFormTwoExperimentData(expDetails);
				} else {
					baseService.saveFormTwoExperimentData(expDetails);
				}
			}
		} catch (SAXException e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());
		}
	}

	public void ParseXmlAppUser(String xmlRecords, String contactNo)
			throws Exception {
		try {
			BaseService baseService = new BaseService(context);
			// The app-user table is cleared before parsing, so the call replaces its whole content
			// with the users in this XML.
			baseService.deleteTableContent("App_User_Details");

			DocumentBuilderFactory dbFactory = DocumentBuilderFactory
					.newInstance();
			disableExternalEntities(dbFactory);
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			InputSource is = new InputSource(new StringReader(xmlRecords));
			doc = dBuilder.parse(is);

			doc.getDocumentElement().normalize();

			NodeList nList = doc.getElementsByTagName("Row");

			for (int temp = 0; temp < nList.getLength(); temp++) {
				App_User_Details appUserDetails = new App_User_Details();

				Node nNode = nList.item(temp);

				for (int j = 0; j < nNode.getChildNodes().getLength(); j++) {
					Node ne = nNode.getChildNodes().item(j);

					if (ne.getNodeName().equalsIgnoreCase("LoginId")) {
						System.out.println(ne.getTextContent());
						appUserDetails.setUserID(ne.getTextContent());

					} else if (ne.getNodeName().equalsIgnoreCase("Password")) {
						appUserDetails.setPassword(ne.getTextContent());
					}

					else if (ne.getNodeName().equalsIgnoreCase("IMEI")) {
						System.out.println(ne.getTextContent());
						appUserDetails.setIMEI(ne.getTextContent());
					} else if (ne.getNodeName().equalsIgnoreCase(
							"DepartmentId")) {
						System.out.println(ne.getTextContent());
						// The DepartmentId value is stored through setDesignationId. It must be
						// numeric and non-empty, or NumberFormatException leaves the table holding
						// only the users saved so far.
						appUserDetails.setDesignationId(Integer.parseInt(ne
								.getTextContent()));
					}

				}
				appUserDetails.setLastLoginDate(date);
				// Read after the child loop, so it copies the user id taken from this Row's
				// LoginId element.
				appUserDetails.setLastLoginId(appUserDetails.getUserID());
				// Every user saved by one call gets the same contact number passed in by the
				// caller.
				appUserDetails.setUser_Contact(contactNo);
				baseService.saveAppUser(appUserDetails);
			}
		} catch (SAXException e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());

		} catch (IOException e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());

		}
	}

	public void ParseFormDownloadedExperimentData(String xmlRecords,
			String tableName, String userName) throws Exception {
		try {
			// Branches are chosen by exact, case-sensitive name. A name matching none of the four
			// branches parses nothing and returns normally.
			if (tableName.equals("Village_Master")) {
				BaseService baseService = new BaseService(context);
				DocumentBuilderFactory dbFactory = DocumentBuilderFactory
						.newInstance();
				disableExternalEntities(dbFactory);
				DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
				InputSource is = new InputSource(new StringReader(xmlRecords));
				doc = dBuilder.parse(is);

				doc.getDocumentElement().normalize();

				NodeList nList = doc.getElementsByTagName("Row");

				for (int temp = 0; temp < nList.getLength(); temp++) {
					Master_Village master_Village = new Master_Village();
					Node nNode = nList.item(temp);

					for (int j = 0; j < nNode.getChildNodes().getLength(); j++) {
						Node ne = nNode.getChildNodes().item(j);

						if (ne.getNodeName().equalsIgnoreCase("VM_All_code")) {
							System.out.println(ne.getTextContent());

							master_Village.setVM_All_code(ne.getTextContent());
						} else if (ne.getNodeName().equalsIgnoreCase(
								"VM_District_code")) {
							System.out.println(ne.getTextContent());

							master_Village.setVM_District_code(Integer
									.parseInt(ne.getTextContent()));
						}

						else if (ne.getNodeName().equalsIgnoreCase(
								"VM_Taluk_code")) {
							System.out.println(ne.getTextContent());
							master_Village.setVM_Taluk_code(Integer.parseInt(ne
									.getTextContent()));
						}

						else if (ne.getNodeName().equalsIgnoreCase(
								"VM_Hobli_code")) {
							System.out.println(ne.getTextContent());

							// In the village branch, VM_Hobli_code, VM_Village_code, gpcode,
							// VM_Main_Taluk_code and VA_CIRCLE_CODE map empty text to 0.
							// VM_District_code, VM_Taluk_code, Year_Code and Season_Code have no
							// such guard.
							if (!ne.getTextContent().equals(""))
								master_Village.setVM_Hobli_code(Integer
										.parseInt(ne.getTextContent()));
							else
								master_Village.setVM_Hobli_code(0);
						} else if (ne.getNodeName().equalsIgnoreCase(
								"VM_Village_code")) {
							System.out.println(ne.getTextContent());

							if (!ne.getTextContent().equals(""))
								master_Village.setVM_Village_code(Integer
										.parseInt(ne.getTextContent()));
							else
								master_Village.setVM_Village_code(0);
						} else if (ne.getNodeName().equalsIgnoreCase(
								"VM_Village_name_kan")) {
							System.out.println(ne.getTextContent());
							master_Village.setVM_Village_name_kan(ne
									.getTextContent());
						} else if (ne.getNodeName().equalsIgnoreCase(
								"VM_Village_name_eng")) {
							System.out.println(ne.getTextContent());
							master_Village.setVM_Village_name_eng(ne
									.getTextContent());
						} else if (ne.getNodeName().equalsIgnoreCase(
								"VM_Hobli_code_char")) {
							System.out.println(ne.getTextContent());
							master_Village.setVM_Hobli_code_char(ne
									.getTextContent());
						} else if (ne.getNodeName().equalsIgnoreCase(
								"VM_status")) {
							System.out.println(ne.getTextContent());
							master_Village.setVM_status(ne.getTextContent());
						} else if (ne.getNodeName()
								.equalsIgnoreCase("entry_date")) {
							System.out.println(ne.getTextContent());
							master_Village.setEntry_date(ne.getTextContent());
						} else if (ne.getNodeName().equalsIgnoreCase(
								"delete_date")) {
							System.out.println(ne.getTextContent());
							master_Village.setDelete_date(ne.getTextContent());
						} else if (ne.getNodeName().equalsIgnoreCase(
								"modified_date")) {
							System.out.println(ne.getTextContent());
							master_Village
									.setModified_date(ne.getTextContent());
						} else if (ne.getNodeName().equalsIgnoreCase(
								"Year_Code")) {
							System.out.println(ne.getTextContent());
							master_Village.setYearCode(Integer.parseInt(ne
									.getTextContent()));
						} else if (ne.getNodeName().equalsIgnoreCase(
								"Season_Code")) {
							System.out.println(ne.getTextContent());
							master_Village.setSeasonCode(Integer.parseInt(ne
									.getTextContent()));
						} else if (ne.getNodeName().equalsIgnoreCase("gpcode")) {
							System.out.println(ne.getTextContent());

							if (!ne.getTextContent().equals(""))
								master_Village.setGpcode(Integer.parseInt(ne
										.getTextContent()));
							else
								master_Village.setGpcode(0);
						} else if (ne.getNodeName().equalsIgnoreCase(
								"VM_Main_Taluk_code")) {
							System.out.println(ne.getTextContent());

							if (!ne.getTextContent().equals(""))
								master_Village.setVM_Main_Taluk_code(Integer
										.parseInt(ne.getTextContent()));
							else
								master_Village.setVM_Main_Taluk_code(0);
						} else if (ne.getNodeName().equalsIgnoreCase(
								"VA_CIRCLE_CODE")) {
							// This branch stores the value before printing it, the reverse of the
							// other branches; the stored result is the same.
							if (!ne.getTextContent().equals(""))
								master_Village.setVA_CIRCLE_CODE(Integer
										.parseInt(ne.getTextContent()));
							else
								master_Village.setVA_CIRCLE_CODE(0);
							System.out.println(ne.getTextContent());
						}
					}
					// Update when the count from isVillagePresent is positive, otherwise save, so
					// a village already present is not added twice.
					if (baseService.isVillagePresent(master_Village) > 0L) {
						baseService.updateMasterVillage(master_Village);
					} else
						baseService.saveMasterVillage(master_Village);
				}

			} else if (tableName.equals("Crop_Master")) {
				BaseService baseService = new BaseService(context);
				DocumentBuilderFactory dbFactory = DocumentBuilderFactory
						.newInstance();
				disableExternalEntities(dbFactory);
				DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
				InputSource is = new InputSource(new StringReader(xmlRecords));
				doc = dBuilder.parse(is);

				doc.getDocumentElement().normalize();

				NodeList nList = doc.getElementsByTagName("Row");

				for (int temp = 0; temp < nList.getLength(); temp++) {
					Master_Crop villageCrop = new Master_Crop();
					Node nNode = nList.item(temp);

					for (int j = 0; j < nNode.getChildNodes().getLength(); j++) {
						Node ne = nNode.getChildNodes().item(j);

						// Crop rows use short tag names: cc for the numeric code, cnk and cne for
						// the two names, pa for plot area.
						if (ne.getNodeName().equalsIgnoreCase("cc")) {
							System.out.println(ne.getTextContent());

							villageCrop.setCM_Crop_code(Integer.parseInt(ne
									.getTextContent()));
						} else if (ne.getNodeName().equalsIgnoreCase("cnk")) {
							System.out.println(ne.getTextContent());
							// this crop name is stored with an underscore instead of the space
							if (ne.getTextContent().equals(
									"ಮುಸುಕಿನ ಜೋಳ ")) {
								// The match needs the exact text including its trailing space.
								// trim removes that space, then the inner space becomes an
								// underscore, so a value like "X Y " is stored as "X_Y". Every
								// other cnk value is stored untrimmed.
								villageCrop
										.setCM_Crop_name_kan(ne
												.getTextContent()
												.trim()
												.replace(
														" ",
														"_")
												.trim());
							} else
								villageCrop.setCM_Crop_name_kan(ne
										.getTextContent());
						} else if (ne.getNodeName().equalsIgnoreCase("cne")) {
							System.out.println(ne.getTextContent());

							// The English crop name is trimmed, so surrounding whitespace in the
							// XML never reaches storage.
							villageCrop.setCM_Crop_name_eng(ne
									.getTextContent().trim());
						} else if (ne.getNodeName().equalsIgnoreCase("pa")) {
							System.out.println(ne.getTextContent());

							// Plot area and the multipicking flag are kept as text, with no
							// numeric parsing.
							villageCrop.setPlotArea(ne.getTextContent());

						} else if (ne.getNodeName().equalsIgnoreCase(
								"isMultipicking")) {
							System.out.println(ne.getTextContent());

							villageCrop.setIsMultiPicking(ne.getTextContent());

						}
					}
					// Same upsert rule as villages, driven by isCropPresent.
					if (baseService.isCropPresent(villageCrop) > 0L)
						baseService.updateDownloadedMasterCrop(villageCrop);
					else
						baseService.saveDownloadedMasterCrop(villageCrop);
				}
			}
			else if (tableName.equals("CCE_Master_VACircle")) {
				BaseService baseService = new BaseService(context);

				DocumentBuilderFactory dbFactory = DocumentBuilderFactory
						.newInstance();
				disableExternalEntities(dbFactory);
				DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
				InputSource is = new InputSource(new StringReader(xmlRecords));
				doc = dBuilder.parse(is);

				doc.getDocumentElement().normalize();

				NodeList nList = doc.getElementsByTagName("Row");

				for (int temp = 0; temp < nList.getLength(); temp++) {
					Master_VACircle villageCircle = new Master_VACircle();
					Node nNode = nList.item(temp);

					for (int j = 0; j < nNode.getChildNodes().getLength(); j++) {
						Node ne = nNode.getChildNodes().item(j);

						if (ne.getNodeName().equalsIgnoreCase("District_Code")) {
							System.out.println(ne.getTextContent());

							villageCircle.setDistrict_Code(Integer
									.parseInt(ne.getTextContent()));
						} else if (ne.getNodeName()
								.equalsIgnoreCase("Taluk_Code")) {
							System.out.println(ne.getTextContent());
							villageCircle.setTaluk_Code(Integer.parseInt(ne
									.getTextContent()));

						} else if (ne.getNodeName()
								.equalsIgnoreCase("Hobli_Code")) {
							System.out.println(ne.getTextContent());
							// Here Hobli_Code has no empty check. An empty value throws
							// NumberFormatException, which the last catch rewraps.
							villageCircle.setHobli_Code(Integer.parseInt(ne
									.getTextContent()));

						} else if (ne.getNodeName().equalsIgnoreCase(
								"VA_Circle_Code")) {
							System.out.println(ne.getTextContent());
							villageCircle.setVA_Circle_Code(Integer
									.parseInt(ne.getTextContent()));

						} else if (ne.getNodeName().equalsIgnoreCase(
								"VA_Circle_Name")) {
							System.out.println(ne.getTextContent());
							villageCircle.setVA_Circle_Name(ne.getTextContent());

						} else if (ne.getNodeName().equalsIgnoreCase(
								"VA_Circle_Name_KN")) {
							System.out.println(ne.getTextContent());
							villageCircle.setVA_Circle_Name_KN(ne.getTextContent());

						} 
					}
					// An existing circle is updated, and a new one saved, based on
					// isVillageCirclePresent.
					if (baseService.isVillageCirclePresent(villageCircle) > 0L)
						baseService.updateVillageCircle(villageCircle);
					else
						baseService.saveVillageCircle(villageCircle);
				}
			}
			else if (tableName.equals("CCE_Master_Objection")) {
				BaseService baseService = new BaseService(context);
				// Only this master branch clears its table first; the other three keep existing
				// rows and upsert into them.
				baseService.deleteTableContent("CCE_Master_Objection");

				DocumentBuilderFactory dbFactory = DocumentBuilderFactory
						.newInstance();
				disableExternalEntities(dbFactory);
				DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
				InputSource is = new InputSource(new StringReader(xmlRecords));
				doc = dBuilder.parse(is);

				doc.getDocumentElement().normalize();

				NodeList nList = doc.getElementsByTagName("Row");

				for (int temp = 0; temp < nList.getLength(); temp++) {
					CCE_Master_Objection cceMasterObjection = new CCE_Master_Objection();
					Node nNode = nList.item(temp);

					for (int j = 0; j < nNode.getChildNodes().getLength(); j++) {
						Node ne = nNode.getChildNodes().item(j);

						if (ne.getNodeName().equalsIgnoreCase("ID")) {
							System.out.println(ne.getTextContent());

							// The ID element becomes the objection id and must be numeric, as must
							// RoleID.
							cceMasterObjection.setObjectionId(Integer
									.parseInt(ne.getTextContent()));
						} else if (ne.getNodeName().equalsIgnoreCase(
								"Objection_En")) {
							System.out.println(ne.getTextContent());
							cceMasterObjection.setObjection_En(ne
									.getTextContent());

						} else if (ne.getNodeName().equalsIgnoreCase(
								"Objection_Kn")) {
							System.out.println(ne.getTextContent());
							cceMasterObjection.setObjection_Kn(ne
									.getTextContent());

						} else if (ne.getNodeName()
								.equalsIgnoreCase("RoleID")) {
							System.out.println(ne.getTextContent());
							cceMasterObjection.setRoleId(Integer.parseInt(ne
									.getTextContent()));

						} else if (ne.getNodeName().equalsIgnoreCase(
								"RoleType")) {
							System.out.println(ne.getTextContent());
							cceMasterObjection.setRoleType(ne.getTextContent());
						}
					}
					// Because the table was just cleared, this check can only find rows stored
					// after the clear.
					if (baseService.isMasterObjection(cceMasterObjection) > 0L)
						baseService.updateMasterObjection(cceMasterObjection);
					else
						baseService.saveMasterObjection(cceMasterObjection);
				}
			}

		} catch (SAXException e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());

		} catch (IOException e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());

		} catch (Exception e) {
			// Any other exception, such as a NumberFormatException from an empty or non-numeric
			// field or a NullPointerException from a null tableName, is rethrown the same way.
			// Rows saved before the failure stay saved.
			e.printStackTrace();
			// Only getMessage() is carried over, and it can be null, as it often is for a
			// NullPointerException, so the caller may get an Exception with no message. An
			// Exception thrown from one of the catch blocks above is not caught again by this one.
			throw new Exception(e.getMessage());
		}
	}
}
