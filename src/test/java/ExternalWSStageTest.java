/*
 * Runs the stage through RunStage with a temporary JSON file as the service, reached by its file
 * URI, and one record on standard input, then checks the printed output fields and both results.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class ExternalWSStageTest {

    @Test
    public void runsBothJobs() throws Exception {

        Path service = Files.writeString(Files.createTempFile("service", ".json"), "[{\"q\":1},{}]");
        System.setIn(new ByteArrayInputStream("{\"n\":\"A\"}".getBytes()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        RunStage.main(new String[] {service.toUri().toString(), "n", "q"});
        // Each result gets the record's missing fields appended after its own, so {q:1} becomes
        // {q=1, n=A} and {} becomes {n=A}.
        assertEquals(String.format("[q]%n{q=1, n=A}%n{n=A}%n"), out.toString());
    }
}
