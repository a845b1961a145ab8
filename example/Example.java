import java.util.Iterator;
import java.util.List;

import org.apache.log4j.BasicConfigurator;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.glynx.JDomUtils;

/**
 * Example: java Example.java XML XPATH VALUE sets VALUE as the content of each element that XPATH
 * selects in XML, prints each value read back, then the document.
 */
public class Example {

 public static void main(String[] args) {
  BasicConfigurator.configure();
  Document document = JDomUtils.xmlToDom(args[0]);
  // A document that fails to parse skips the XPath query, so both failures reach the same exit.
  List nodes = document == null ? null : JDomUtils.getElementsForXpath(document, args[1]);
  // Null means either unparsable XML or an invalid XPath; exit code 1 covers both.
  if (nodes == null) {
   System.exit(1);
  }
  for (Iterator i = nodes.iterator(); i.hasNext();) {
   Element element = (Element)i.next();
   JDomUtils.setElementContentValue(element, args[2]);
   // The set content is CDATA, so this prints the value rather than null.
   System.out.println(JDomUtils.getElementContentValue(element));
  }
  System.out.println(JDomUtils.domToXml(document));
 }

}
