// Stand-in for the Instabug SDK's AttachmentsUtility (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the calls in
// anr/AnrService.
package com.instabug.library.internal.storage;

import com.instabug.library.internal.storage.cache.AttachmentsDbHelper;
import com.instabug.library.model.Attachment;
import com.instabug.library.settings.SettingsManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts attachment files at rest (AES-CTR, a random IV before the data, the key drawn from the
 * app token) and records the change in AttachmentsDbHelper.
 */
public final class AttachmentsUtility {
    private static final int IV_LENGTH = 16;

    private AttachmentsUtility() {
    }

    /** Encrypts each plain attachment file that exists; false if any of them failed. */
    public static boolean encryptAttachmentsAndUpdateDb(List<Attachment> attachments) {
        boolean allDone = true;
        for (Attachment attachment : attachments) {
            if (attachment.isEncrypted() || attachment.getLocalPath() == null) continue;
            File file = new File(attachment.getLocalPath());
            if (!file.exists()) continue;
            try {
                byte[] iv = new byte[IV_LENGTH];
                new SecureRandom().nextBytes(iv);
                byte[] data = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(read(file));
                byte[] out = Arrays.copyOf(iv, IV_LENGTH + data.length);
                System.arraycopy(data, 0, out, IV_LENGTH, data.length);
                write(file, out);
                attachment.setEncrypted(true);
                AttachmentsDbHelper.update(attachment);
            } catch (IOException | GeneralSecurityException e) {
                allDone = false;
            }
        }
        return allDone;
    }

    /**
     * Decrypts the attachment's file if it is encrypted; true when the file is (now) plain or
     * there is none.
     */
    public static boolean decryptAttachmentAndUpdateDb(Attachment attachment) {
        if (!attachment.isEncrypted() || attachment.getLocalPath() == null) return true;
        File file = new File(attachment.getLocalPath());
        try {
            byte[] stored = read(file);
            if (stored.length < IV_LENGTH) return false;
            byte[] iv = Arrays.copyOf(stored, IV_LENGTH);
            write(file, cipher(Cipher.DECRYPT_MODE, iv).doFinal(stored, IV_LENGTH, stored.length - IV_LENGTH));
            attachment.setEncrypted(false);
            AttachmentsDbHelper.update(attachment);
            return true;
        } catch (IOException | GeneralSecurityException e) {
            return false;
        }
    }

    private static Cipher cipher(int mode, byte[] iv) throws GeneralSecurityException {
        String token = String.valueOf(SettingsManager.getInstance().getAppToken());
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(token.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    private static byte[] read(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }

    private static void write(File file, byte[] bytes) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
