/*
 * Builds a JAXB context that binds a fixed set of generated XML signature types from the xmldsig_
 * package and the ETSI 01903 v1_3 and v1_4 packages, so that documents made of them can be
 * marshalled and unmarshalled through one context. The single static method hands every listed
 * class to JAXBContext.newInstance, which also binds the classes statically reachable from them,
 * such as field types. No state is kept, so each call builds and returns a fresh context.
 */
import javax.xml.bind.JAXBContext;

/**
 * Has no fields and is never instantiated here; it only holds the context factory, so every caller
 * gets a context built from the same class list.
 */
public class JAXBDebug {
    /**
     * Each call does the full, costly binding work again, so callers that marshal or unmarshal
     * often should build the context once and reuse it. Any JAXBException raised while the listed
     * classes are bound reaches the caller unchanged.
     */
    public static JAXBContext createContext(final ClassLoader loader) throws javax.xml.bind.JAXBException {
        // The three ObjectFactory entries at the end of the list register the element declarations
        // of the v1_3, xmldsig_ and v1_4 packages. Without one of them, global elements of that
        // package are unknown to the context, and unmarshalling a document whose root is such an
        // element fails with an unexpected-element error. A newly generated type needs its own
        // entry here only if no class already listed refers to it, because types reachable through
        // the listed classes are bound anyway.
        return JAXBContext.newInstance(
                org.etsi.uri._01903.v1_3.SignedDataObjectPropertiesType.class,
                org.w3._2000._09.xmldsig_.SignaturePropertiesType.class,
                org.w3._2000._09.xmldsig_.SPKIDataType.class,
                org.w3._2000._09.xmldsig_.ReferenceType.class,
                org.etsi.uri._01903.v1_4.ValidationDataType.class,
                org.w3._2000._09.xmldsig_.TransformsType.class,
                org.etsi.uri._01903.v1_3.OtherCertStatusValuesType.class,
                org.etsi.uri._01903.v1_3.ResponderIDType.class,
                org.etsi.uri._01903.v1_3.ClaimedRolesListType.class,
                org.etsi.uri._01903.v1_3.QualifyingPropertiesReferenceType.class,
                org.etsi.uri._01903.v1_3.CertifiedRolesListType.class,
                org.etsi.uri._01903.v1_3.CRLIdentifierType.class,
                org.etsi.uri._01903.v1_3.CommitmentTypeIndicationType.class,
                org.w3._2000._09.xmldsig_.KeyValueType.class,
                org.w3._2000._09.xmldsig_.SignedInfoType.class,
                org.etsi.uri._01903.v1_3.UnsignedDataObjectPropertiesType.class,
                org.etsi.uri._01903.v1_3.AnyType.class,
                org.etsi.uri._01903.v1_3.CRLRefType.class,
                org.etsi.uri._01903.v1_3.GenericTimeStampType.class,
                org.etsi.uri._01903.v1_3.IncludeType.class,
                org.etsi.uri._01903.v1_3.CommitmentTypeQualifiersListType.class,
                org.etsi.uri._01903.v1_3.SignedSignaturePropertiesType.class,
                org.w3._2000._09.xmldsig_.TransformType.class,
                org.etsi.uri._01903.v1_3.RevocationValuesType.class,
                org.etsi.uri._01903.v1_3.IdentifierType.class,
                org.w3._2000._09.xmldsig_.KeyInfoType.class,
                org.etsi.uri._01903.v1_3.DocumentationReferencesType.class,
                org.w3._2000._09.xmldsig_.CanonicalizationMethodType.class,
                org.etsi.uri._01903.v1_3.EncapsulatedPKIDataType.class,
                org.etsi.uri._01903.v1_3.CertIDType.class,
                org.etsi.uri._01903.v1_3.IntegerListType.class,
                org.etsi.uri._01903.v1_3.OtherTimeStampType.class,
                org.etsi.uri._01903.v1_3.CertIDListType.class,
                org.etsi.uri._01903.v1_3.SigPolicyQualifiersListType.class,
                org.etsi.uri._01903.v1_3.UnsignedSignaturePropertiesType.class,
                org.etsi.uri._01903.v1_3.UnsignedPropertiesType.class,
                org.etsi.uri._01903.v1_3.OtherCertStatusRefsType.class,
                org.w3._2000._09.xmldsig_.X509DataType.class,
                org.etsi.uri._01903.v1_3.CounterSignatureType.class,
                org.etsi.uri._01903.v1_3.DigestAlgAndValueType.class,
                org.etsi.uri._01903.v1_3.SignaturePolicyIdType.class,
                org.w3._2000._09.xmldsig_.ManifestType.class,
                org.etsi.uri._01903.v1_3.OCSPIdentifierType.class,
                org.etsi.uri._01903.v1_3.ReferenceInfoType.class,
                org.w3._2000._09.xmldsig_.DigestMethodType.class,
                org.etsi.uri._01903.v1_3.DataObjectFormatType.class,
                org.w3._2000._09.xmldsig_.RetrievalMethodType.class,
                org.w3._2000._09.xmldsig_.ObjectType.class,
                org.etsi.uri._01903.v1_3.CertificateValuesType.class,
                org.etsi.uri._01903.v1_3.CompleteRevocationRefsType.class,
                org.etsi.uri._01903.v1_3.OCSPRefType.class,
                org.etsi.uri._01903.v1_3.QualifyingPropertiesType.class,
                org.w3._2000._09.xmldsig_.DSAKeyValueType.class,
                org.etsi.uri._01903.v1_3.CompleteCertificateRefsType.class,
                org.etsi.uri._01903.v1_3.CRLValuesType.class,
                org.etsi.uri._01903.v1_3.SignerRoleType.class,
                org.w3._2000._09.xmldsig_.SignatureMethodType.class,
                org.etsi.uri._01903.v1_3.SignaturePolicyIdentifierType.class,
                org.etsi.uri._01903.v1_3.SignedPropertiesType.class,
                org.w3._2000._09.xmldsig_.SignatureValueType.class,
                org.etsi.uri._01903.v1_3.SignatureProductionPlaceType.class,
                org.w3._2000._09.xmldsig_.PGPDataType.class,
                org.etsi.uri._01903.v1_3.NoticeReferenceType.class,
                org.etsi.uri._01903.v1_3.ObjectIdentifierType.class,
                org.etsi.uri._01903.v1_3.OCSPRefsType.class,
                org.w3._2000._09.xmldsig_.SignatureType.class,
                org.etsi.uri._01903.v1_3.XAdESTimeStampType.class,
                org.etsi.uri._01903.v1_3.OCSPValuesType.class,
                org.etsi.uri._01903.v1_3.SPUserNoticeType.class,
                org.w3._2000._09.xmldsig_.X509IssuerSerialType.class,
                org.w3._2000._09.xmldsig_.SignaturePropertyType.class,
                org.etsi.uri._01903.v1_3.CRLRefsType.class,
                org.w3._2000._09.xmldsig_.RSAKeyValueType.class,
                org.etsi.uri._01903.v1_3.ObjectFactory.class,
                org.w3._2000._09.xmldsig_.ObjectFactory.class,
                org.etsi.uri._01903.v1_4.ObjectFactory.class);
    }
}
