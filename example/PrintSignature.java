/*
 * Loads one signature through the JAXB context from JAXBDebug, walks every ds:Object and, within
 * it, any qualifying properties that carry unsigned signature properties, and reports each child
 * through print. The same context then marshals the unchanged tree to standard output, so the
 * printout shows which bindings the context chose and the XML shows how they write back.
 */
import java.io.File;
import java.util.List;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.Marshaller;
import org.etsi.uri._01903.v1_3.QualifyingPropertiesType;
import org.w3._2000._09.xmldsig_.ObjectType;
import org.w3._2000._09.xmldsig_.SignatureType;

/**
 * Reads the signature XML file named on the command line, prints the Java type bound to each element
 * inside each ds:Object and inside xades:UnsignedSignatureProperties, then writes the signature back.
 */
public class PrintSignature {
    public static void main(String[] args) throws Exception {
        JAXBContext context = JAXBDebug.createContext(PrintSignature.class.getClassLoader());
        // The cast assumes the root unmarshals wrapped in a JAXBElement; a missing command-line
        // argument fails here with ArrayIndexOutOfBoundsException.
        JAXBElement<?> signature = (JAXBElement<?>) context.createUnmarshaller().unmarshal(new File(args[0]));
        for (ObjectType object : ((SignatureType) signature.getValue()).getObject()) {
            print("ds:Object", object.getContent());
            for (Object item : object.getContent()) {
                // getValue unwraps a JAXBElement and returns any other item as is, so wrapped and
                // bare qualifying properties both match.
                Object value = JAXBIntrospector.getValue(item);
                // The null checks skip objects whose qualifying properties have no unsigned part,
                // instead of throwing.
                if (value instanceof QualifyingPropertiesType properties && properties.getUnsignedProperties() != null
                        && properties.getUnsignedProperties().getUnsignedSignatureProperties() != null) {
                    print("xades:UnsignedSignatureProperties", properties.getUnsignedProperties()
                            .getUnsignedSignatureProperties().getCounterSignatureOrSignatureTimeStampOrCompleteCertificateRefs());
                }
            }
        }
        Marshaller marshaller = context.createMarshaller();
        // Indents the written XML so it can be compared by eye with the input file.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.marshal(signature, System.out);
    }

    /**
     * A JAXBElement is shown as element name and declared type, plain strings (mixed text such as
     * whitespace) are dropped, and any other item is shown by its runtime class.
     */
    private static void print(String parent, List<Object> content) {
        for (Object item : content) {
            if (item instanceof JAXBElement) {
                JAXBElement<?> element = (JAXBElement<?>) item;
                System.out.println(parent + " > " + element.getName() + " -> " + element.getDeclaredType().getName());
            } else if (!(item instanceof String)) {
                System.out.println(parent + " > " + item.getClass().getName());
            }
        }
    }
}
