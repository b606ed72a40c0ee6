/*
 * Checks that the JAXBDebug context binds XAdES 1.3.2 and 1.4.1 content, including content inside
 * the unsigned signature properties list, to typed objects. It does this both when reading a
 * classpath file and when round-tripping a tree built in code. read finds the first qualifying
 * properties in the first ds:Object, and unsigned reaches the mixed list under them. Both tests go
 * through these helpers.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.transform.stream.StreamSource;
import org.etsi.uri._01903.v1_3.QualifyingPropertiesType;
import org.etsi.uri._01903.v1_3.XAdESTimeStampType;
import org.etsi.uri._01903.v1_4.ValidationDataType;
import org.junit.Test;
import org.w3._2000._09.xmldsig_.ObjectType;
import org.w3._2000._09.xmldsig_.SignatureType;

public class JAXBDebugTest {
    /**
     * One context per test instance, shared by read and the marshaller in the round-trip test.
     */
    private final JAXBContext context = JAXBDebug.createContext(getClass().getClassLoader());

    /**
     * Java lets a field initializer throw checked exceptions only if every constructor declares
     * them, which is why this constructor declares Exception.
     */
    public JAXBDebugTest() throws Exception {
    }

    private QualifyingPropertiesType read(StreamSource source) throws Exception {
        SignatureType signature = (SignatureType) JAXBIntrospector.getValue(context.createUnmarshaller().unmarshal(source));
        // Only the first ds:Object is searched; get() throws NoSuchElementException if it holds no
        // qualifying properties, failing the test.
        return (QualifyingPropertiesType) signature.getObject().get(0).getContent().stream()
                .map(JAXBIntrospector::getValue).filter(QualifyingPropertiesType.class::isInstance).findFirst().get();
    }

    /**
     * Throws NullPointerException when unsigned properties are absent. The round-trip test adds
     * its entry through the returned list.
     */
    private static List<Object> unsigned(QualifyingPropertiesType properties) {
        return properties.getUnsignedProperties().getUnsignedSignatureProperties()
                .getCounterSignatureOrSignatureTimeStampOrCompleteCertificateRefs();
    }

    @Test
    public void readsWildcardContentOfAllThreeNamespacesAsTypedObjects() throws Exception {
        // The resource URL string becomes the source's system id.
        QualifyingPropertiesType properties = read(new StreamSource(getClass().getResource("/signature.xml").toString()));
        // Comparing the XML form checks that the Z zone survives reading.
        assertEquals("2026-12-17T10:00:00Z",
                properties.getSignedProperties().getSignedSignatureProperties().getSigningTime().toXMLFormat());
        List<Object> unsigned = unsigned(properties);
        // File order matters: the first entry is the 1.4 validation data and the second the 1.3
        // timestamp, each unwrapped to its own type.
        assertEquals("tsvd", ((ValidationDataType) JAXBIntrospector.getValue(unsigned.get(0))).getId());
        assertEquals("ats", ((XAdESTimeStampType) JAXBIntrospector.getValue(unsigned.get(1))).getId());
    }

    @Test
    public void writesSignatureBuiltInCodeAndReadsItBack() throws Exception {
        // Both factories share a simple name, hence the full package names.
        org.w3._2000._09.xmldsig_.ObjectFactory ds = new org.w3._2000._09.xmldsig_.ObjectFactory();
        org.etsi.uri._01903.v1_3.ObjectFactory xades = new org.etsi.uri._01903.v1_3.ObjectFactory();
        QualifyingPropertiesType properties = xades.createQualifyingPropertiesType();
        properties.setSignedProperties(xades.createSignedPropertiesType());
        properties.getSignedProperties().setSignedSignatureProperties(xades.createSignedSignaturePropertiesType());
        properties.getSignedProperties().getSignedSignatureProperties().setSigningTime(
                DatatypeFactory.newInstance().newXMLGregorianCalendar("2026-01-02T03:04:05Z"));
        properties.setUnsignedProperties(xades.createUnsignedPropertiesType());
        properties.getUnsignedProperties().setUnsignedSignatureProperties(xades.createUnsignedSignaturePropertiesType());
        ValidationDataType validation = new ValidationDataType();
        validation.setId("tsvd");
        // The 1.4 factory wraps the value with its 1.4 element name, inside a list of the 1.3
        // schema.
        unsigned(properties).add(new org.etsi.uri._01903.v1_4.ObjectFactory().createTimeStampValidationData(validation));
        ObjectType object = ds.createObjectType();
        object.getContent().add(xades.createQualifyingProperties(properties));
        SignatureType signature = ds.createSignatureType();
        signature.getObject().add(object);

        StringWriter xml = new StringWriter();
        context.createMarshaller().marshal(ds.createSignature(signature), xml);
        // Each namespace tail followed by a quote must end an attribute value; the failure message
        // is the whole XML.
        for (String version : new String[] {"2000/09/xmldsig#", "01903/v1.3.2#", "01903/v1.4.1#"}) {
            assertTrue(xml.toString(), xml.toString().contains(version + "\""));
        }
        QualifyingPropertiesType back = read(new StreamSource(new StringReader(xml.toString())));
        assertEquals("2026-01-02T03:04:05Z",
                back.getSignedProperties().getSignedSignatureProperties().getSigningTime().toXMLFormat());
        // The entry comes back as a typed ValidationDataType, not as untyped content.
        assertEquals("tsvd", ((ValidationDataType) JAXBIntrospector.getValue(unsigned(back).get(0))).getId());
    }
}
