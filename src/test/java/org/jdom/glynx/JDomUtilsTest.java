package org.jdom.glynx;

import static org.junit.Assert.*;

import java.util.List;

import org.jdom.CDATA;
import org.jdom.Document;
import org.jdom.Element;
import org.junit.Test;

public class JDomUtilsTest {

 static Element root(String xml) {
  return JDomUtils.xmlToDom(xml).getRootElement();
 }

 @Test
 public void xmlToDom() {
  assertEquals("b", root("<a><b/></a>").getChild("b").getName());
  assertNull(JDomUtils.xmlToDom("<a>"));
 }

 @Test
 public void domToXml() {
  String text = "text";
  String xml = JDomUtils.domToXml(new Document(new Element("a").setText(text)));
  assertTrue(xml, xml.contains("<a>" + text + "</a>"));
 }

 @Test
 public void getElementsForXpath() {
  Document document = JDomUtils.xmlToDom("<a><b/><c><b/></c></a>");
  assertEquals(2, JDomUtils.getElementsForXpath(document, "//b").size());
  assertNull(JDomUtils.getElementsForXpath(document, "//b["));
 }

 @Test
 public void setElementContentValue() {
  Element element = new Element("name");
  JDomUtils.setElementContentValue(element, "a & b");
  List content = element.getContent();
  assertEquals(1, content.size());
  assertEquals("a & b", ((CDATA)content.get(0)).getText());
 }

 @Test
 public void getElementContentValue() {
  assertEquals("v", JDomUtils.getElementContentValue(root("<a><![CDATA[v]]></a>")));
  assertNull(JDomUtils.getElementContentValue(root("<a>v</a>")));
  assertNull(JDomUtils.getElementContentValue(root("<a/>")));
 }

}
