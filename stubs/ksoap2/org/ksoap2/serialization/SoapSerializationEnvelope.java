// A small stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Writes the request as a SOAP 1.1 envelope and reads the reply body into bodyIn. */
public class SoapSerializationEnvelope {
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    /** ksoap2's version number for a SOAP 1.1 envelope. */
    public static final int VER11 = 110;

    /**
     * This stub stores version but never reads it, so write always produces a SOAP 1.1 envelope;
     * ksoap2 picks the envelope namespaces from version.
     */
    public int version;
    /** True: properties are written in the operation's namespace, as ASMX services expect. */
    public boolean dotNet;
    /** The reply: a SoapObject for the reply element, or a SoapFault. */
    public Object bodyIn;
    Object bodyOut;

    public SoapSerializationEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public void write(OutputStream out) throws IOException {
        SoapObject op = (SoapObject) bodyOut;
        String tag = dotNet ? op.name : "n0:" + op.name;
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"")
                .append(ENV).append("\" xmlns:xsi=\"").append(XSI).append("\"><soap:Body><").append(tag)
                .append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(op.namespace)).append("\">");
        for (Map.Entry<String, Object> p : op.properties.entrySet()) {
            if (p.getValue() == null) {
                b.append('<').append(p.getKey()).append(" xsi:nil=\"true\" />");
            } else {
                b.append('<').append(p.getKey()).append('>').append(escape(p.getValue().toString()))
                        .append("</").append(p.getKey()).append('>');
            }
        }
        b.append("</").append(tag).append("></soap:Body></soap:Envelope>");
        out.write(b.toString().getBytes(StandardCharsets.UTF_8));
    }

    public void parse(InputStream in) throws IOException {
        Element body;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            body = (Element) factory.newDocumentBuilder().parse(in).getElementsByTagNameNS(ENV, "Body").item(0);
        } catch (Exception e) {
            throw new IOException(e);
        }
        Element reply = next(body.getFirstChild());
        if ("Fault".equals(reply.getLocalName())) {
            bodyIn = new SoapFault(text(reply, "faultcode"), text(reply, "faultstring"));
            return;
        }
        SoapObject result = new SoapObject(reply.getNamespaceURI(), reply.getLocalName());
        for (Element e = next(reply.getFirstChild()); e != null; e = next(e.getNextSibling())) {
            // Each child's text is stored as a plain String, and nested elements are flattened to
            // their text; ksoap2 gives a SoapPrimitive for a simple value and a SoapObject for a
            // nested one.
            result.addProperty(e.getLocalName(), e.getTextContent());
        }
        bodyIn = result;
    }

    private static Element next(Node n) {
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static String text(Element e, String name) {
        Node n = e.getElementsByTagName(name).item(0);
        return n == null ? null : n.getTextContent();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
