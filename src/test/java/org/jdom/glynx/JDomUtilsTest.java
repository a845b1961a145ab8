/*
 * Checks JDomUtils on small inline XML strings: parsing into a Document, serializing back,
 * selecting elements by XPath, and writing and reading element content as a single CDATA section.
 * Bad input is expected to give null rather than an exception.
 */
package org.jdom.glynx;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import org.jdom.CDATA;
import org.jdom.Document;
import org.jdom.Element;
import org.junit.Test;

public class JDomUtilsTest {

 /**
  * A malformed string makes xmlToDom return null, so this helper then throws NullPointerException.
  */
 static Element root(String xml) {
  return JDomUtils.xmlToDom(xml).getRootElement();
 }

 @Test
 public void xmlToDom() throws Exception {
  assertEquals("b", root("<a><b/></a>").getChild("b").getName());
  assertNull(JDomUtils.xmlToDom("<a>"));
  assertEquals("caf\u00e9", root("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><a>caf\u00e9</a>").getText());
  File file = File.createTempFile("entity", ".txt");
  file.deleteOnExit();
  FileWriter writer = new FileWriter(file);
  writer.write("secret");
  writer.close();
  // The expected text requires the internal entity y to expand while the external file entity x
  // adds nothing.
  assertEquals("[inner]", root("<!DOCTYPE a [<!ENTITY x SYSTEM \"" + file.toURI()
   + "\"><!ENTITY y \"inner\">]><a>[&x;&y;]</a>").getText());
 }

 @Test
 public void domToXml() {
  String text = "caf\u00e9 \u20ac";
  String xml = JDomUtils.domToXml(new Document(new Element("a").setText(text)));
  assertTrue(xml, xml.contains("<a>" + text + "</a>"));
  assertEquals(text, root(xml).getText());
 }

 @Test
 public void getElementsForXpath() {
  Document document = JDomUtils.xmlToDom("<a><b/><c><b/></c></a>");
  assertEquals(2, JDomUtils.getElementsForXpath(document, "//b").size());
  // An unclosed predicate must yield null.
  assertNull(JDomUtils.getElementsForXpath(document, "//b["));
 }

 @Test
 public void setElementContentValue() {
  Element element = root("<name>old</name>");
  JDomUtils.setElementContentValue(element, "x");
  // A second set must replace the content, not append to it, leaving one CDATA node.
  JDomUtils.setElementContentValue(element, "a & b");
  List content = element.getContent();
  assertEquals(1, content.size());
  assertEquals("a & b", ((CDATA)content.get(0)).getText());
 }

 @Test
 public void getElementContentValue() {
  assertEquals("v", JDomUtils.getElementContentValue(root("<a><![CDATA[v]]></a>")));
  // Plain text counts as no value; only CDATA is read.
  assertNull(JDomUtils.getElementContentValue(root("<a>v</a>")));
  assertNull(JDomUtils.getElementContentValue(root("<a/>")));
 }

}
