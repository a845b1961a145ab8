/*
 * Static helpers that parse XML text into a JDOM Document and write it back, select nodes by
 * XPath, and store or read an element's value as a single CDATA child. The parsing, writing and
 * XPath methods log failures through the shared class logger and return null instead of throwing,
 * so callers must check for null. The CDATA setter and getter work as a pair: the getter returns
 * text only when the first child is CDATA, which is what the setter writes.
 */
package org.jdom.glynx;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import org.apache.log4j.Logger;
import org.jdom.CDATA;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;
import org.jdom.xpath.XPath;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class JDomUtils {

 public static Document xmlToDom(String xml) {
  Document document = null;
  try { // build doc from input
   SAXBuilder builder = new SAXBuilder();
   // do not resolve external entities
   builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
   builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
   // Any entity the parser still asks for resolves to empty input, so no external content is read.
   builder.setEntityResolver(new EntityResolver() {
    public InputSource resolveEntity(String publicId, String systemId) {
     return new InputSource(new StringReader(""));
    }
   });
   document = builder.build(new StringReader(xml));
  } catch (JDOMException jde) {
   logger.error("Unable to parse xml data: " + jde);
  } catch (IOException ioe) {
   logger.error("Unable to parse xml data: " + ioe);
  }
  return document;
 }

 public static String domToXml(Document document) {
  String xml = null;
  try {
   XMLOutputter outputter = new XMLOutputter();
   ByteArrayOutputStream baos = new ByteArrayOutputStream();
   outputter.output(document, baos);
   // Decoding as UTF-8 matches XMLOutputter's default output encoding.
   xml = new String(baos.toByteArray(), "UTF-8");
  } catch (IOException ioe) {
   logger.error("Unable to write xml data: " + ioe);
  }
  return xml;
 }

 public static List getElementsForXpath(Document document, String path) {
  List result = null;
  try {
   XPath x = XPath.newInstance(path);
   // An invalid expression is caught below and gives null, not an empty list.
   result = x.selectNodes(document);
  } catch (JDOMException jde) {
   logger.error("Unable to parse xml data: " + jde);
  }
  return result;
 }

 public static void setElementContentValue(Element element, String value) {
  CDATA cdata = new CDATA(value);
  // setContent replaces all existing children with this one CDATA node.
  element.setContent(cdata);
 }

 public static String getElementContentValue(Element element) {
  String value = null;
  // Gives null for an empty element or one whose first child is, for example, plain Text.
  if (element.getContentSize() > 0 && element.getContent(0) instanceof CDATA) {
   CDATA cdata = (CDATA)element.getContent(0);
   value = cdata.getText();
  }
  return value;
 }

 static Logger logger = Logger.getLogger(JDomUtils.class);

}
