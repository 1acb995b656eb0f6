// Build step run by pom.xml: unpacks the AARs that Maven copied into target/aars (classes.jar and
// libs/*.jar onto the class path, res/ for aapt), prepares their resources for Debian's aapt, runs
// aapt to make the R classes and the resource package, and writes Robolectric's test_config.
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class PrepareAndroid {
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        // Expects two arguments, the project directory and the build target directory; both are
        // made absolute so that the paths passed to aapt and written into the properties file do
        // not depend on the working directory.
        Path project = Path.of(args[0]).toAbsolutePath();
        Path target = Path.of(args[1]).toAbsolutePath();
        // The AAR file names under aars/main decide where each AAR's jars are unpacked; the set is
        // empty if that directory does not exist.
        Set<String> mainAars = names(target.resolve("aars/main"));
        Path resRoot = target.resolve("aar-res");
        Path marker = target.resolve("aar-res/.done");
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // Unpacks again whenever the set of AARs changed since the last build.
        String aarSet = String.join("\n", names(target.resolve("aars/all")));
        // When the marker matches, no files are written, but every manifest is still read so that
        // packages and previously unpacked res directories are collected for aapt.
        boolean unpack = !Files.exists(marker) || !Files.readString(marker).equals(aarSet);
        for (String aar : names(target.resolve("aars/all"))) {
            // An AAR also present in aars/main goes onto the main class path; any other goes into
            // test-classes only.
            Path classes = target.resolve(mainAars.contains(aar) ? "classes" : "test-classes");
            // For example, foo-1.0.aar gets its resources under aar-res/foo-1.0.
            Path res = resRoot.resolve(aar.replaceFirst("\\.aar$", ""));
            try (ZipFile zip = new ZipFile(target.resolve("aars/all").resolve(aar).toFile())) {
                String pkg = null;
                for (ZipEntry e : zip.stream().collect(Collectors.toList())) {
                    String n = e.getName();
                    if (n.equals("AndroidManifest.xml")) {
                        Matcher m = PACKAGE.matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    }
                    if (!unpack || e.isDirectory()) continue;
                    // Only jars directly under libs/ match: libs/a.jar is unpacked, but
                    // libs/x/a.jar is not.
                    if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) {
                        unzip(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/")) {
                        // Strips the leading res/, so res/values/values.xml lands at
                        // values/values.xml inside this AAR's directory; a file already there is
                        // overwritten.
                        Path out = res.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        if (n.endsWith(".xml")) data = fixXml(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(out, data);
                    }
                }
                // An AAR with no res/ entries never gets a directory and so adds neither an -S nor
                // an extra package; neither does one whose manifest lacks a package attribute.
                if (Files.isDirectory(res) && pkg != null) {
                    resDirs.add(res.toString());
                    packages.add(pkg);
                }
            }
        }
        // The marker lives inside aar-res, which may not exist yet if no AAR had resources.
        Files.createDirectories(resRoot);
        // The marker is written only after every AAR succeeded, so a failure midway forces a full
        // unpack on the next run.
        Files.writeString(marker, aarSet);
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", gen.toString(), "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-F", target.resolve("resources.ap_").toString(), "-S", project.resolve("src/main/res").toString()));
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // The TreeSet yields sorted, de-duplicated names joined by colons, such as a.b:c.d, so
            // aapt also generates an R class for each library package.
            cmd.add(String.join(":", packages));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero aapt exit stops the build before the Robolectric config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.createDirectories(target.resolve("assets"));
        Files.writeString(config, String.join("\n",
                "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml"),
                "android_merged_resources=" + project.resolve("src/main/res"),
                "android_merged_assets=" + target.resolve("assets"),
                "android_resource_apk=" + target.resolve("resources.ap_"),
                "android_custom_package=com.weke.chat", ""));
    }

    /** Debian's aapt is Android 10's: it takes ids only in the long form and has no android:lStar. */
    private static String fixXml(String xml) {
        // For example, <id name="foo"/> becomes <item type="id" name="foo"/>, and lStar
        // declarations, style items and attributes are removed.
        return xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("<attr name=\"android:lStar\"\\s*/>", "")
                .replaceAll("<item name=\"android:lStar\">[^<]*</item>", "")
                .replaceAll("android:lStar=\"[^\"]*\"", "");
    }

    private static void unzip(InputStream jar, Path dir) throws IOException {
        // The nested jar is read fully into memory and re-read as its own zip stream.
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar.readAllBytes()))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Manifest and module-info entries are never copied into the class directory;
                // other entries with the same path overwrite earlier ones.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.equals("module-info.class")) continue;
                Path out = dir.resolve(n);
                Files.createDirectories(out.getParent());
                Files.write(out, in.readAllBytes());
            }
        }
    }

    private static Set<String> names(Path dir) throws IOException {
        // A missing directory gives an empty set rather than an error.
        if (!Files.isDirectory(dir)) return new TreeSet<>();
        try (Stream<Path> s = Files.list(dir)) {
            // Only .aar names are kept, sorted, which keeps the marker text stable between runs.
            return s.map(x -> x.getFileName().toString()).filter(x -> x.endsWith(".aar")).collect(Collectors.toCollection(TreeSet::new));
        }
    }
}
