// Build step (generate-sources), JDK only: Maven can neither unpack an AAR nor put one on a class path.
// 1. Each AAR of target/aars-*.txt is unpacked once into target/aar/<name>; its classes.jar and libs/*.jar
//    are extracted into target/classes (test-only AARs into target/test-classes); its res is rewritten for aapt 1.
// 2. Framework attrs and colors newer than framework-res.apk (API 29) that the resources use go into a stub
//    package "android" with their real ids (read from android-all's android.R), given to aapt as a second -I.
// 3. Debian's aapt 1 compiles src/main/res with every AAR's res: R.java for the app's packages, resources.ap_.
// 4. Each AAR package gets a small R with the values of aapt's R.txt.
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarResources {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final Pattern R_USE = Pattern.compile(
            "(?<![\\w.])R\\.(id|layout|string|drawable|color|dimen|style|styleable|attr|menu|xml|anim|animator|mipmap|array|integer|bool|raw|font|plurals)\\b");
    static final Pattern R_FQ = Pattern.compile("\\b([a-z][a-z0-9_]*(?:\\.[a-z][a-z0-9_]*)+)\\.R(?:\\.[a-z]+)?\\b");

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]).toAbsolutePath(), base = target.getParent();
        List<Path> mainAars = list(target.resolve("aars-main.txt")), allAars = list(target.resolve("aars-all.txt"));
        Path aarRoot = target.resolve("aar"), aaptDir = target.resolve("aapt"), rSrc = target.resolve("generated-sources/r");
        List<Path> resDirs = new ArrayList<>();
        Map<String, List<Path>> libraryRtxt = new TreeMap<>();
        for (Path aar : allAars) {
            Path out = aarRoot.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            if (!Files.exists(out.resolve(".done"))) {
                unzip(aar, out, null);
                Path classes = target.resolve(mainAars.contains(aar) ? "classes" : "test-classes");
                List<Path> jars = new ArrayList<>();
                if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
                if (Files.isDirectory(out.resolve("libs")))
                    try (Stream<Path> s = Files.list(out.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
                for (Path jar : jars) unzip(jar, classes, n -> !n.startsWith("META-INF/") || n.endsWith(".kotlin_module"));
                if (Files.isDirectory(out.resolve("res"))) rewriteRes(out.resolve("res"));
                Files.createFile(out.resolve(".done"));
            }
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
            String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
            if (pkg != null && Files.exists(out.resolve("R.txt")) && Files.size(out.resolve("R.txt")) > 0)
                libraryRtxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(out.resolve("R.txt"));
        }

        // The app's packages that use R: imports, fully qualified uses, and bare R in a package without an import.
        Set<String> rPackages = new TreeSet<>();
        List<Path> sources;
        try (Stream<Path> s = Stream.concat(Files.walk(base.resolve("src/main/java")),
                Files.isDirectory(base.resolve("stubs")) ? Files.walk(base.resolve("stubs")) : Stream.empty())) {
            sources = s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).collect(Collectors.toList());
        }
        for (Path p : sources) {
            String text = Files.readString(p);
            Matcher m = R_FQ.matcher(text);
            while (m.find()) if (!m.group(1).startsWith("android.")) rPackages.add(m.group(1));
            Matcher pk = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE).matcher(text);
            if (pk.find() && R_USE.matcher(text).find() && !Pattern.compile("^import\\s+[\\w.]+\\.R\\s*;?\\s*$", Pattern.MULTILINE).matcher(text).find())
                rPackages.add(pk.group(1));
        }
        rPackages.removeAll(libraryRtxt.keySet());
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        rPackages.remove(manifestPackage(manifest));

        Files.createDirectories(aaptDir);
        Path ap = aaptDir.resolve("resources.ap_"), stamp = aaptDir.resolve("inputs.txt");
        String inputs = String.join(":", rPackages) + "\n" + newest(base.resolve("src/main/res"), manifest, base.resolve("build/AarResources.java"));
        if (Files.exists(ap) && Files.exists(stamp) && Files.readString(stamp).equals(inputs)) return;

        Path stub = frameworkStub(target, aaptDir, resDirs, base.resolve("src/main/res"));
        deleteTree(rSrc);
        Files.createDirectories(rSrc);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-I", stub.toString()));
        if (Files.isDirectory(base.resolve("src/main/res"))) { cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.addAll(List.of("-J", rSrc.toString(), "-F", ap.toString(), "--output-text-symbols", aaptDir.toString()));
        if (!rPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", rPackages)); }
        run(cmd);

        // Small R classes for the libraries, with aapt's values.
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(aaptDir.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[3]);
        }
        for (Map.Entry<String, List<Path>> e : libraryRtxt.entrySet()) {
            Map<String, Map<String, String>> types = new TreeMap<>();
            for (Path rtxt : e.getValue())
                for (String line : Files.readAllLines(rtxt)) {
                    String[] f = line.split(" ", 4);
                    if (f.length < 3) continue;
                    String v = values.get(f[1] + " " + f[2]);
                    if (v == null) continue;
                    types.computeIfAbsent(f[1], k -> new TreeMap<>())
                            .put(f[2], (f[0].equals("int[]") ? "int[] " : "int ") + f[2] + " = " + v + ";");
                }
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String>> t : types.entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String decl : t.getValue().values()) sb.append("    public static final ").append(decl).append('\n');
                sb.append("  }\n");
            }
            Path out = rSrc.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
        Files.writeString(stamp, inputs);
    }

    /** Rewrites current AAR resources into what aapt 1 reads. */
    static void rewriteRes(Path res) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path p : xmls) {
            Matcher m = macro.matcher(Files.readString(p));
            while (m.find()) macros.put("@macro/" + m.group(1), m.group(2).trim());
        }
        for (Path p : xmls) {
            String t = Files.readString(p), o = t;
            String dir = p.getParent().getFileName().toString();
            if (dir.startsWith("values")) {
                t = t.replaceAll("<id\\b", "<item type=\"id\"").replace("</id>", "</item>");
                t = macro.matcher(t).replaceAll("");
                t = t.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1").replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
                t = t.replaceAll("<dimen name=\"([^\"]+)\"(?:\\s+format=\"float\")?>(-?[0-9.]+)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"float\">$2</item>")
                        .replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
            } else {
                t = t.replace("\"@id/", "\"@+id/");
            }
            for (Map.Entry<String, String> mc : macros.entrySet()) t = t.replace(mc.getKey(), mc.getValue());
            if (!t.equals(o)) Files.writeString(p, t);
        }
    }

    /** A package "android" holding the framework attrs and colors newer than API 29 that the resources use. */
    static Path frameworkStub(Path target, Path aaptDir, List<Path> resDirs, Path appRes) throws Exception {
        Path apk = aaptDir.resolve("framework-stub.apk");
        Set<String> known = new HashSet<>();
        Matcher dm = Pattern.compile("resource 0x[0-9a-f]+ android:(\\w+)/(\\w+)").matcher(capture(List.of("aapt", "dump", "resources", FRAMEWORK)));
        while (dm.find()) known.add(dm.group(1) + "/" + dm.group(2));
        Set<String> used = new TreeSet<>();
        List<Path> roots = new ArrayList<>(resDirs);
        if (Files.isDirectory(appRes)) roots.add(appRes);
        Pattern use = Pattern.compile("android:(?:attr/)?(\\w+)|@android:color/(\\w+)");
        for (Path r : roots)
            try (Stream<Path> s = Files.walk(r)) {
                for (Path p : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = use.matcher(Files.readString(p));
                    while (m.find()) used.add(m.group(1) != null ? "attr/" + m.group(1) : "color/" + m.group(2));
                }
            }
        URL jar = Files.list(Paths.get(System.getProperty("user.home"), ".m2/repository/org/robolectric/android-all/15-robolectric-14663667-2"))
                .filter(p -> p.toString().endsWith(".jar")).findFirst().get().toUri().toURL();
        StringBuilder decl = new StringBuilder(), pub = new StringBuilder();
        try (URLClassLoader cl = new URLClassLoader(new URL[]{jar}, null)) {
            for (String type : List.of("attr", "color")) {
                for (Field f : cl.loadClass("android.R$" + type).getFields()) {
                    String key = type + "/" + f.getName();
                    if (known.contains(key) || !used.contains(key)) continue;
                    decl.append(type.equals("attr") ? "  <attr name=\"" + f.getName() + "\" format=\"float|reference|color|dimension|boolean|integer|string|enum|flags\"/>\n"
                            : "  <color name=\"" + f.getName() + "\">#ff808080</color>\n");
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, f.getName(), f.getInt(null)));
                }
            }
        }
        Path dir = aaptDir.resolve("framework-stub");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n" + decl + pub + "</resources>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(),
                "-I", FRAMEWORK, "-F", apk.toString()));
        return apk;
    }

    static List<Path> list(Path file) throws IOException {
        String s = Files.exists(file) ? Files.readString(file).trim() : "";
        return s.isEmpty() ? List.of() : Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static long newest(Path... paths) throws IOException {
        long t = 0;
        for (Path p : paths) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path x : s.collect(Collectors.toList())) t = Math.max(t, Files.getLastModifiedTime(x).toMillis());
            }
        }
        return t;
    }

    static void unzip(Path zip, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || (keep != null && !keep.test(e.getName()))) continue;
                Path out = to.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }

    static String capture(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }
}
