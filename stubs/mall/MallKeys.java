// Part of the mall server stand-in: the private half of the RSA key pair whose public half
// com.miremex.library.RSAUtil encrypts with, so the stand-in can read passwords and phone-code checks.
package mall;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

public class MallKeys {

    /** PKCS#8 DER, Base64; 1024-bit RSA. */
    public static final String PRIVATE_KEY =
            "MIICdQIBADANBgkqhkiG9w0BAQEFAASCAl8wggJbAgEAAoGBALK6iaObWl7DgOCUi6gynAZM6f7/UF3/WwJ/f5Z29tAPxVQG"
            + "TQ5z6ao/22iOIXl/fbV4OQTQT4J0rZhY/60jICvG1RHO/aPzIcPw1TTuBT98vKBxIDXrDz9nikAKKB6tCLaQ4gn6MXJatglO"
            + "rAGEpPi2Wluj//qc1ojspxv+cptzAgMBAAECgYAxCWcMIWqZB3DLrVXn7wLJ475rvScSsyYIOG0MHlW3XixY0mW/6mOY125e"
            + "cGiUyjr2WCbkwDagZ1zdqMV1fmarxjNYEFlcbjOjqYQD2/ghA7QoIakhMwpJQ9gtBrHZfFmgi6QrbFJ/wcxekZTmZ2ps+Pyy"
            + "6nWaK57YzTw5SbyPyQJBAOuqQ1+rAccv5piVPjaFXKMNBi2weNHCw3bXSGq043NVGy1iEw9uQ1uGi94/XzuDgdB55cJzXVFW"
            + "LZO9P094H80CQQDCJpL8BgMBY356zuolQTMi9m9tF0jdDdX9Lcs7onCDOJzk3RNBo6WeCv6klT0gIT7Pwbzk6odS3J9X37QU"
            + "Veg/AkAwc4b6ikwJSb3dLQHnb6/GDg1xI1ETvzk0m7pVxe7lbV/zCrDkgUTz8kubW+gWckkkNYuZWOKcsF0afNQhYI8ZAkA9"
            + "ZN1N/Miug7vXMd8w8LEu+Sa7JIXSATIN4ZFGxlM1640Rgic4tnsEww1LFjZCFsE6CVWmPdOVDFcG/qJ/W7sZAkBFHorkg41S"
            + "ODxutrn4grvD60+7OKWzQO1Ocac3Z0D5ol23FPa34ipMMQqNc1ZXys+mQFgb+NCFTbVCeORM5BeQ";

    /**
     * Reverses RSAUtil.encryptPassword / encryptToString: Base64 text, RSA/ECB/PKCS1Padding, UTF-8.
     */
    public static String decrypt(String text) throws GeneralSecurityException {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
