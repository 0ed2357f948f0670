/*
 * RSA helpers built on the JCA KeyFactory, KeyPairGenerator and Cipher with the bare "RSA"
 * algorithm name. Keys come from generation, from decimal modulus and exponent strings, from
 * encoded bytes (X.509 for public keys, PKCS#8 for private keys), or from Base64 text decoded by
 * Base64Utils. That text is either passed in directly or read from a stream by readKey.
 * encryptData and decryptData apply the keys, and encryptPhoneNumberEmail chains an embedded
 * public key, encryptData and Base64Utils.encode into one call. Helpers that catch exceptions
 * report failure by returning null, while the load methods rethrow.
 */
package com.solravo.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RSAUtils {

    private static final String RSA = "RSA";

    /**
     * 生成公鑰和私鑰
     *
     * @return
     */
    public static KeyPair generateRSAKeyPair() {
        // Defaults to a 1024-bit modulus.
        return generateRSAKeyPair(1024);
    }

    /**
     * 生成公鑰和私鑰
     *
     * @return
     */
    public static KeyPair generateRSAKeyPair(int keyLength) {
        try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance(RSA);
            // Only NoSuchAlgorithmException is caught and turned into null. A key length the
            // provider rejects makes initialize throw InvalidParameterException, which reaches the
            // caller.
            kpg.initialize(keyLength);
            return kpg.genKeyPair();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 使用模和指数生成RSA公钥
     *
     * @param modulus  模
     * @param exponent 指数
     * @return
     */
    public static PublicKey getPublicKey(String modulus, String exponent)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Both strings are parsed as base-10 integers, so hex or Base64 input throws
        // NumberFormatException before any key is built.
        BigInteger bigIntModulus = new BigInteger(modulus);
        BigInteger bigIntPrivateExponent = new BigInteger(exponent);
        RSAPublicKeySpec keySpec = new RSAPublicKeySpec(bigIntModulus,
                bigIntPrivateExponent);
        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * 使用公钥的字符串生成公钥
     *
     * @param publicKeyStr 公钥字符串
     * @return
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static PublicKey getPublicKey(byte[] publicKeyStr) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Expects the DER bytes of an X.509 SubjectPublicKeyInfo rather than Base64 text;
        // loadPublicKey(String) decodes text first.
        X509EncodedKeySpec spec = new X509EncodedKeySpec(publicKeyStr);
        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        PublicKey pubKey = keyFactory.generatePublic(spec);
        return pubKey;
    }

    /**
     * 使用模和指数生成RSA私钥
     *
     * @param modulus  模
     * @param exponent 指数
     * @return
     */
    public static PrivateKey getPrivateKey(String modulus, String exponent)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        BigInteger bigIntModulus = new BigInteger(modulus);
        BigInteger bigIntPrivateExponent = new BigInteger(exponent);
        RSAPrivateKeySpec keySpec = new RSAPrivateKeySpec(bigIntModulus,
                bigIntPrivateExponent);
        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        return keyFactory.generatePrivate(keySpec);
    }

    /**
     * @param privateKeyStr 私钥串
     * @return
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static PrivateKey getPrivateKey(byte[] privateKeyStr)
            throws NoSuchAlgorithmException,
            InvalidKeySpecException {
        // Expects DER-encoded PKCS#8 bytes; loadPrivateKey(String) is the entry point for Base64
        // text.
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(privateKeyStr);
        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        PrivateKey privateKey = keyFactory.generatePrivate(spec);
        return privateKey;
    }

    /**
     * 打印私鑰的模体
     *
     * @param privateKey
     */
    public static void printPrivateKeyInfo(PrivateKey privateKey) {
        // Only RSA keys are accepted: any other PrivateKey fails this cast with
        // ClassCastException. The modulus and private exponent are printed to standard output in
        // decimal, each with its bit length.
        RSAPrivateKey rsaPrivateKey = (RSAPrivateKey) privateKey;
        System.out.println("----------RSAPrivateKey ----------");
        System.out.println("Modulus.length="
                + rsaPrivateKey.getModulus().bitLength());
        System.out.println("Modulus=" + rsaPrivateKey.getModulus().toString());
        System.out.println("PrivateExponent.length="
                + rsaPrivateKey.getPrivateExponent().bitLength());
        System.out.println("PrivatecExponent="
                + rsaPrivateKey.getPrivateExponent().toString());

    }

    /**
     * 打印公鑰的模体
     *
     * @param publicKey
     */
    public static void printPublicKeyInfo(PublicKey publicKey) {
        // Same layout as printPrivateKeyInfo, printing the public exponent instead; a non-RSA key
        // fails the cast.
        RSAPublicKey rsaPublicKey = (RSAPublicKey) publicKey;
        System.out.println("----------RSAPublicKey----------");
        System.out.println("Modulus.length="
                + rsaPublicKey.getModulus().bitLength());
        System.out.println("Modulus=" + rsaPublicKey.getModulus().toString());
        System.out.println("PublicExponent.length="
                + rsaPublicKey.getPublicExponent().bitLength());
        System.out.println("PublicExponent="
                + rsaPublicKey.getPublicExponent().toString());
    }

    /**
     * 公鑰加密
     */
    public static byte[] encryptData(byte[] data, PublicKey publicKey) {
        try {
            // The provider picks the mode and padding for the bare "RSA" name, so decryptData must
            // use the same name to read the result. Input longer than the key allows, a null key
            // or a wrong key type all end in the catch and return null.
            Cipher cipher = Cipher.getInstance(RSA);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] result = cipher.doFinal(data);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 私鑰解密
     *
     * @param encryptedData 已加密數據
     * @param privateKey    私鑰
     * @return 原始數據
     */
    public static byte[] decryptData(byte[] encryptedData,
                                     PrivateKey privateKey) {
        try {
            // Uses the same transformation as encryptData. Any failure, including a wrong key or
            // corrupt data, returns null after printing the stack trace.
            Cipher cipher = Cipher.getInstance(RSA);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] result = cipher.doFinal(encryptedData);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 从字符串中加载公钥
     *
     * @param publicKeyStr 公钥数据字符串
     * @throws Exception 加载公钥时产生的异常
     */
    public static PublicKey loadPublicKey(String publicKeyStr) throws Exception {
        // Each expected failure becomes a plain Exception with a fixed message, so callers can
        // tell the cases apart only by that message text.
        try {
            byte[] buffer = Base64Utils.decode(publicKeyStr);
            KeyFactory keyFactory = KeyFactory.getInstance(RSA);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            return keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }

    /**
     * 从文件中输入流中加载公钥
     *
     * @param in 公钥输入流
     * @throws Exception 加载公钥时产生的异常
     */
    public static PublicKey loadPublicKey(InputStream in) throws Exception {
        try {
            // An NPE inside loadPublicKey(String) is already converted there, so this handler only
            // sees NPEs raised by readKey, such as for a null stream.
            return loadPublicKey(readKey(in));
        } catch (IOException e) {
            throw new Exception("公钥数据流读取错误");
        } catch (NullPointerException e) {
            throw new Exception("公钥输入流为空");
        }
    }


    /**
     * 从字符串中加载私钥
     *
     * @param privateKeyStr 私钥数据字符串
     * @throws Exception 加载私钥时产生的异常
     */
    public static PrivateKey loadPrivateKey(String privateKeyStr) throws Exception {
        try {
            byte[] buffer = Base64Utils.decode(privateKeyStr);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
            KeyFactory keyFactory = KeyFactory.getInstance(RSA);
            return keyFactory.generatePrivate(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("私钥非法");
        } catch (NullPointerException e) {
            throw new Exception("私钥数据为空");
        }
    }

    /**
     * 从文件中加载私钥
     *
     * @return 私钥
     * @throws Exception
     */
    public static PrivateKey loadPrivateKey(InputStream in) throws Exception {
        try {
            // Same conversion as the public-key stream loader, with private-key messages.
            return loadPrivateKey(readKey(in));
        } catch (IOException e) {
            throw new Exception("私钥数据读取错误");
        } catch (NullPointerException e) {
            throw new Exception("私钥输入流为空");
        }
    }

    // 读取密钥内容，跳过以'-'开头的行，每行以'\r'结尾
    private static String readKey(InputStream in) throws IOException {
        // Bytes are decoded with the platform default charset.
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        String readLine = null;
        StringBuilder sb = new StringBuilder();
        while ((readLine = br.readLine()) != null) {
            // Empty lines are dropped as well; without the isEmpty test, charAt(0) would throw on
            // them. The kept lines end up in the same '\r'-separated shape as the literal in
            // encryptPhoneNumberEmail.
            if (readLine.isEmpty() || readLine.charAt(0) == '-') {
                continue;
            } else {
                sb.append(readLine);
                sb.append('\r');
            }
        }
        return sb.toString();
    }

    /**
     * 使用公钥加密手机号码或邮箱
     *
     * @return
     */
    public static String encryptPhoneNumberEmail(String phoneNumber) {

        // The public key is a fixed Base64 literal split into lines that end in '\r'. Changing it
        // changes which private key can decrypt the output.
        try {
            // 组合公钥
            PublicKey publicKey = RSAUtils
                    .loadPublicKey("MIGeMA0GCSqGSIb3DQEBAQUAA4GMADCBiAKBgG3f9FbiFGM4rRXJJMrW5RcrOlOw\r"
                            + "IxySBcukoYJvrK0wePWp2R2t5EarxLRxbuLD+OotIIUC50W+qRYaHls4DLpSqjIu\r"
                            + "3ITQrNIYZvx8XzQABmJmNWhpsF4cSGMjRDsreQBNcDXzrMe68+V0dNpuGaclFMq5\r"
                            + "u+CmPM7BJVNAdu2pAgMBAAE=");
            // The text is turned into bytes with the platform default charset, so non-ASCII input
            // yields different bytes where that default differs. Any exception in loading,
            // encrypting or encoding is caught and gives null.
            return Base64Utils.encode(RSAUtils.encryptData(phoneNumber.getBytes(), publicKey));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

}
