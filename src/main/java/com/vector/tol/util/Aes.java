/*
 * AES helpers that work on Base64 (NO_WRAP) strings: createKey makes a random key string, getKey
 * turns that string back into a Key, and encrypt/decrypt convert UTF-8 text with
 * AES/ECB/PKCS5Padding. Failures are handled differently: createKey, getKey and decrypt print the
 * stack trace and return null, while encrypt throws EncodeException.
 */
package com.vector.tol.util;

import android.util.Base64;

import com.vector.tol.exception.EncodeException;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 算法工具类
 *
 */
public class Aes {

    public static String createKey128() {
        return createKey(128);
    }

    public static String createKey256() {
        return createKey(256);
    }

    /**
     * 生成密钥
     * @return Base64 编码的密钥，出错时为 null
     */
    public static String createKey(int length) {
        try {
            KeyGenerator kg= KeyGenerator.getInstance("AES");
            // Length is in bits: 128 gives a 16-byte key (24 Base64 chars) and 256 gives 32 bytes
            // (44 chars).
            kg.init(length);
            byte[] b=kg.generateKey().getEncoded();
            return Base64.encodeToString(b, Base64.NO_WRAP);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }

    public static Key getKey(String key) {
        try {
            byte[] b = Base64.decode(key, Base64.NO_WRAP);
            return new SecretKeySpec(b, "AES");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encrypt(String plain,Key key) throws EncodeException {
        try {
            //创建密码器
            Cipher cipher= Cipher.getInstance("AES/ECB/PKCS5Padding");
            //初始化为加密模式的密码器
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS5 pads to the next 16-byte block, e.g. 5 UTF-8 bytes become 16 cipher bytes (24
            // Base64 chars), and exactly 16 bytes become 32; a null plain or null key ends in
            // EncodeException.
            byte[] result=cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));//加密
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            throw new EncodeException("加密出错，请联系客服："+e.getMessage());
        }
    }

    public static String decrypt(String e,Key key) {
        try {
            byte[] b = Base64.decode(e, Base64.NO_WRAP);

            //创建密码器
            Cipher cipher= Cipher.getInstance("AES/ECB/PKCS5Padding");
            //初始化为解密模式的密码器
            cipher.init(Cipher.DECRYPT_MODE, key);
            // A wrong key or damaged input normally fails the padding check here, and the method
            // then returns null, which the AesUtils decoders use to mark failed items.
            byte[] result=cipher.doFinal(b);//解密
            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception eee) {
            eee.printStackTrace();
            return null;
        }
    }

}
