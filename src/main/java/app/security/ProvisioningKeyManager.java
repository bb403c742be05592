/*
 * Lazily creates one process-wide instance bound to the Worklight client's context and reads the
 * provisioning key pair through KeyPairStore under a fixed alias. It uses that pair to produce a
 * compact RS256 token made of three parts: a header carrying the public key as a JWK, the JSON
 * payload, and a SHA256withRSA signature. Each part is Base64-encoded through CryptoUtils, and the
 * parts are joined with dots.
 */
package app.security;

import com.worklight.wlclient.api.WLClient;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;

import org.json.JSONObject;

import app.crypto.CryptoUtils;

public final class ProvisioningKeyManager extends KeyPairStore {
    public static ProvisioningKeyManager instance = null;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ProvisioningKeyManager getInstance() {
        if (instance == null) {
            instance = new ProvisioningKeyManager();
            instance.context = WLClient.getInstance().getContext();
        }
        return instance;
    }

    @Override
    public final String getKeyAlias() {
        // This alias serves both as the cache key and as the security-preference key.
        return "WLAuthorizationManagerProvisioningEntity";
    }

    public final String signJwt(JSONObject payload, String keyId) throws Exception {
        KeyPair keyPair = getKeyPair();
        if (keyPair != null) {
            RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
            PrivateKey privateKey = keyPair.getPrivate();
            JSONObject header = new JSONObject();
            header.put("alg", "RS256");
            JSONObject jwk = new JSONObject();
            jwk.put("kty", "RSA");
            // BigInteger.toByteArray is big-endian two's complement, so a modulus whose top bit is
            // set gains a leading zero byte.
            jwk.put("n", CryptoUtils.encodeBase64(publicKey.getModulus().toByteArray()));
            jwk.put("e", CryptoUtils.encodeBase64(publicKey.getPublicExponent().toByteArray()));
            // The kid field is added only when a key ID is supplied.
            if (keyId != null) {
                jwk.put("kid", keyId);
            }
            header.put("jwk", jwk);
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            String encodedHeader = CryptoUtils.encodeBase64(header.toString().getBytes());
            String encodedPayload = CryptoUtils.encodeBase64(payload.toString().getBytes());
            StringBuilder sb = new StringBuilder(encodedHeader);
            sb.append(".");
            sb.append(encodedPayload);
            // The signature covers exactly the "header.payload" string. For example, "aaa.bbb" is
            // signed, and the result is "aaa.bbb.ccc".
            String signingInput = sb.toString();
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(privateKey);
            signature.update(signingInput.getBytes());
            String encodedSignature = CryptoUtils.encodeBase64(signature.sign());
            StringBuilder signedBuilder = new StringBuilder(signingInput);
            signedBuilder.append(".");
            signedBuilder.append(encodedSignature);
            return signedBuilder.toString();
        }
        // Reached when no key pair is stored or the stored one could not be decoded.
        throw new Exception("Not found keypair in the keystore");
    }
}
