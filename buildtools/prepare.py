#!/usr/bin/env python3
"""Android steps of the Maven build, run in generate-sources (see pom.xml).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars/<scope>/: classes.jar and
   libs/*.jar go into target/classes (test AARs into target/test-classes).
2. Copies each library's res/ and fits it to Debian's aapt1 (see BUILD-NOTES.md).
3. Runs aapt: R for io.uployal.espressocentral and for every library package that has resources,
   and target/resources.apk, which Robolectric loads through test_config.properties.
   res/navigation, a type aapt1 does not know, is packaged as xml; R gets a navigation class.
4. Joins the sources: target/joined-sources holds src/main/java and stubs/blurview.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
TARGET = os.path.join(BASE, "target")
APP_PACKAGE = "io.uployal.espressocentral"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ID_REF = re.compile(r"@\+?id/([A-Za-z0-9_.]+)")


def unzip(archive, dest, only=None):
    with zipfile.ZipFile(archive) as z:
        for name in z.namelist():
            if only and not only(name):
                continue
            if name.endswith("/"):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with z.open(name) as src, open(out, "wb") as dst:
                shutil.copyfileobj(src, dst)


def unpack_aars():
    """Returns [(name, unpacked dir)] of the compile-scope AARs."""
    libs = []
    for scope, classes in (("compile", "classes"), ("test", "test-classes")):
        folder = os.path.join(TARGET, "aars", scope)
        if not os.path.isdir(folder):
            continue
        for aar in sorted(os.listdir(folder)):
            name = aar[:-4]
            dest = os.path.join(TARGET, "aar-unpacked", scope, name)
            if not os.path.isdir(dest):
                unzip(os.path.join(folder, aar), dest)
                libs_dir = os.path.join(dest, "libs")
                jars = [os.path.join(dest, "classes.jar")] + ([os.path.join(libs_dir, j) for j in
                        sorted(os.listdir(libs_dir)) if j.endswith(".jar")] if os.path.isdir(libs_dir) else [])
                for jar in jars:
                    if os.path.isfile(jar):
                        unzip(jar, os.path.join(TARGET, classes), lambda n: not n.startswith("META-INF/MANIFEST"))
            if scope == "compile":
                libs.append((name, dest))
    return libs


def qualifier_too_new(folder):
    m = re.search(r"-v(\d+)$", folder)
    return m is not None and int(m.group(1)) >= 30


def fit_library_res(name, src):
    """Copies src (a library's res) into target/lib-res/<name>, fitted to aapt1."""
    dest = os.path.join(TARGET, "lib-res", name)
    shutil.rmtree(dest, ignore_errors=True)
    texts = {}
    for folder in sorted(os.listdir(src)):
        if qualifier_too_new(folder):
            continue
        for f in sorted(os.listdir(os.path.join(src, folder))):
            path = os.path.join(folder, f)
            if f.endswith(".xml"):
                with open(os.path.join(src, path), encoding="utf-8") as fh:
                    texts[path] = fh.read()
            else:
                os.makedirs(os.path.join(dest, folder), exist_ok=True)
                shutil.copy(os.path.join(src, path), os.path.join(dest, path))
    macros = {}
    for path, text in texts.items():
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2)
    declared, used = set(), set()
    for path, text in list(texts.items()):
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
        text = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", fit_styleable, text, flags=re.S)
        text = text.replace("android:lStar", "android_lStar")
        texts[path] = text
        if path.startswith("values"):
            declared.update(re.findall(r'<item type="id" name="([^"]+)"', text))
            declared.update(re.findall(r'<item name="([^"]+)" type="id"', text))
        used.update(ID_REF.findall(text))
    for path, text in texts.items():
        os.makedirs(os.path.join(dest, os.path.dirname(path)), exist_ok=True)
        with open(os.path.join(dest, path), "w", encoding="utf-8") as fh:
            fh.write(text)
    ids = sorted(used - declared)
    if ids:
        os.makedirs(os.path.join(dest, "values"), exist_ok=True)
        with open(os.path.join(dest, "values", "aapt1_ids.xml"), "w", encoding="utf-8") as fh:
            fh.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in ids) + "</resources>\n")
    return dest


def fit_styleable(match):
    """No format on android: attrs, no attr twice, android:lStar as a local float attr."""
    seen = set()

    def attr(m):
        tag = m.group(0)
        name = re.search(r'name="([^"]+)"', tag).group(1)
        if name in seen:
            return ""
        seen.add(name)
        if name == "android:lStar":
            return '<attr name="android_lStar" format="float"/>'
        if name.startswith("android:"):
            tag = re.sub(r'\s+format="[^"]*"', "", tag)
        return tag

    return re.sub(r"\s*<attr\b[^>]*?/>|\s*<attr\b[^>]*?>.*?</attr>", attr, match.group(0), flags=re.S)


def app_res():
    """target/app-res: src/main/res with navigation/ as xml/. Returns the graphs' names."""
    src = os.path.join(BASE, "src", "main", "res")
    dest = os.path.join(TARGET, "app-res")
    shutil.rmtree(dest, ignore_errors=True)
    graphs = []
    if os.path.isdir(src):
        shutil.copytree(src, dest, ignore=shutil.ignore_patterns("navigation"))
        nav = os.path.join(src, "navigation")
        if os.path.isdir(nav):
            os.makedirs(os.path.join(dest, "xml"), exist_ok=True)
            for f in sorted(os.listdir(nav)):
                shutil.copy(os.path.join(nav, f), os.path.join(dest, "xml", f))
                graphs.append(f[:-4])
    else:
        os.makedirs(dest)
    return dest, graphs


def run_aapt(libs):
    res, graphs = app_res()
    args = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
            "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"), "-S", res]
    packages = []
    for name, folder in libs:
        lib_res = os.path.join(folder, "res")
        if os.path.isdir(lib_res) and os.listdir(lib_res):
            args += ["-S", fit_library_res(name, lib_res)]
        r_txt = os.path.join(folder, "R.txt")
        if os.path.isfile(r_txt) and os.path.getsize(r_txt) > 0:
            with open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8") as fh:
                package = re.search(r'package="([^"]+)"', fh.read()).group(1)
            if package not in packages and package != APP_PACKAGE:
                packages.append(package)
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        args += ["-A", assets]
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    args += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(packages),
             "-F", os.path.join(TARGET, "resources.apk")]
    subprocess.run(args, check=True)
    if graphs:
        add_navigation_class(os.path.join(gen, *APP_PACKAGE.split("."), "R.java"), graphs)


def add_navigation_class(r_java, graphs):
    with open(r_java, encoding="utf-8") as fh:
        text = fh.read()
    xml = re.search(r"public static final class xml \{(.*?)\n    \}", text, re.S).group(1)
    fields = "".join(re.search(r"\n\s*public static final int %s=0x[0-9a-f]+;" % g, xml).group(0) for g in graphs)
    text = text[:text.rstrip().rfind("}")] + "    public static final class navigation {" + fields + "\n    }\n}\n"
    with open(r_java, "w", encoding="utf-8") as fh:
        fh.write(text)


def write_test_config():
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w", encoding="utf-8") as fh:
        fh.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.apk"))
        fh.write("android_merged_manifest=%s\n" % os.path.join(BASE, "src", "main", "AndroidManifest.xml"))
        fh.write("android_custom_package=%s\n" % APP_PACKAGE)


def join_sources():
    src = os.path.join(BASE, "src", "main", "java")
    dest = os.path.join(TARGET, "joined-sources")
    shutil.rmtree(dest, ignore_errors=True)
    # stubs/blurview: the stand-in for the BlurView library (README), compiled with the app.
    for top in (src, os.path.join(BASE, "stubs", "blurview")):
        for root, _, files in os.walk(top):
            for f in files:
                rel = os.path.relpath(os.path.join(root, f), top)
                os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
                os.symlink(os.path.join(root, f), os.path.join(dest, rel))


if __name__ == "__main__":
    run_aapt(unpack_aars())
    write_test_config()
    join_sources()
