/*
 * Decrypts an upstream source while it streams: open builds the cipher from the stored key and IV,
 * wraps upstream in a DataSourceStream and puts a CipherInputStream on top, and read then pulls
 * plaintext from that stream. open must run before read, since read uses cipherStream directly,
 * and close drops the stream and closes upstream. The remaining calls pass straight through to
 * upstream.
 */
package app.core;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wraps a {@link DataSource} to decrypt data read from it, AES/CBC/PKCS7Padding, with a key and an initialization vector
 * IV set in the constructor
 */
public final class EncryptedDataSource implements DataSource {

	public final DataSource upstream;
	public final byte[] key;
	public final byte[] iv;
	public CipherInputStream cipherStream;

	public EncryptedDataSource(
            DataSource upstream,
            byte[] key,
            byte[] iv
    ) {
		this.upstream = upstream;
		this.key = key;
		this.iv = iv;
	}

	@Override
	public final void addTransferListener(TransferListener transferListener) {
		upstream.addTransferListener(transferListener);
	}

	@Override
	public final long open(DataSpec dataSpec) {
		Cipher cipher;
		try {
			// A missing cipher or a bad key or IV is passed to ErrorHandler and rethrown as an
			// IOException, without creating cipherStream.
			cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
		} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
			ErrorHandler.handle(e);
			throw sneakyThrow(new IOException(e));
		}

		// The key and IV arrays are used as given; cipher.init rejects a key length AES does not
		// accept or an IV that is not one block long, landing in the catch below.
		SecretKeySpec key = new SecretKeySpec(this.key, "AES");
		IvParameterSpec iv = new IvParameterSpec(this.iv);
		try {
			cipher.init(Cipher.DECRYPT_MODE, key, iv);
		} catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
			ErrorHandler.handle(e);
			throw sneakyThrow(new IOException(e));
		}

		// cipherStream is set before the upstream is opened, so if open throws, close still sees a
		// non-null stream and closes upstream.
		DataSourceStream dataSourceStream = new DataSourceStream(upstream, dataSpec);
		cipherStream = new CipherInputStream(dataSourceStream, cipher);
		dataSourceStream.open();

		// -1 reports the length as unknown, because padding makes the decrypted length differ from
		// the upstream length.
		return -1;
	}

	@Override
	public final int read(byte[] buffer, int offset, int readLength) {
		try {
			int actualReadLength = cipherStream.read(buffer, offset, readLength);
			// Any negative count from CipherInputStream signals end of stream and is passed on as
			// -1.
			if (actualReadLength < 0) {
				return -1;
			}
			return actualReadLength;
		} catch (Throwable e) {
			// IOException from the stream is rethrown unchecked because read declares no checked
			// exceptions.
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void close() {
		// Guarding on cipherStream makes a second close, or a close without open, leave upstream
		// alone.
		if (cipherStream != null) {
			cipherStream = null;
			upstream.close();
		}
	}

	@Override
	public final Uri getUri() {
		return upstream.getUri();
	}

	@Override
	public final Map getResponseHeaders() {
		return upstream.getResponseHeaders();
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
