package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.config2.UploadRequest;

import com.dynatrace.agent.storage.db.EndpointInfo;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.GZIPInputStream;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okio.Buffer;
import telemetry.upload.EventRequestFactory;

/** The monitoring agent's event batches: a gzip body, its checksum, and the query checksum that closes the URL. */
public class MonitoringUploadTest {
    private static long crc(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }

    @Test
    public void batchIsGzippedAndCheckedBySumsInTheQuery() throws Exception {
        String payload = "{\"data_version\":1,\"data\":{\"events\":[{\"view\":\"login\"}]}}";
        UploadRequest upload = new UploadRequest(payload, new EndpointInfo("app-key", "http://localhost:" + stubs.StubServer.DEFAULT_PORT + "/dynatrace/mbeacon"),
                new UploadRequest.Metadata(new UploadRequest.Timing(1000L)), true,
                new UploadRequest.RetryInfo(2, null), null);
        Request request = new EventRequestFactory(() -> 2000L).buildRequest(upload);

        Buffer body = new Buffer();
        request.body().writeTo(body);
        byte[] gzipped = body.readByteArray();
        byte[] unzipped = new GZIPInputStream(new ByteArrayInputStream(gzipped)).readAllBytes();
        assertEquals(payload, new String(unzipped, StandardCharsets.UTF_8));

        HttpUrl url = request.url();
        assertEquals("app-key", url.queryParameter("ai"));
        assertEquals("1000", url.queryParameter("cr"));
        assertEquals("2000", url.queryParameter("st"));
        assertEquals("high", url.queryParameter("pr"));
        assertEquals("gzip", url.queryParameter("co"));
        assertEquals("2", url.queryParameter("rc"));
        assertNull(url.queryParameter("rr"));
        assertEquals(String.valueOf(crc(gzipped)), url.queryParameter("bc"));
        // qc covers the query before it; "end" comes last.
        String query = url.encodedQuery();
        assertTrue(query.endsWith("&end=1"));
        String covered = query.substring(0, query.indexOf("&qc="));
        assertEquals(String.valueOf(crc(covered.getBytes(StandardCharsets.UTF_8))), url.queryParameter("qc"));
    }
}
