#!/usr/bin/env python3
"""Build step for the Android parts that Maven has no plugin for (shared/BUILD.md).

Run by exec-maven-plugin at generate-sources: python3 tools/android_resources.py <basedir> <target>
- gives kotlinc the sources that the pom's maven-compiler-plugin excludes leave in (kotlin-src/);
- unpacks every AAR once, puts its classes on the class path (target/classes, or target/test-classes
  for test-only AARs), rewriting old Support Library names to androidx where an AAR still uses them;
- copies the AARs' res/ with the aapt2-era syntax that aapt v1 rejects rewritten;
- runs aapt over the app's and the AARs' resources into R.java and target/android/resources.ap_;
- writes one small R per other package that needs one, extending the app's R;
- writes com/android/tools/test_config.properties for Robolectric.
"""
import fnmatch, os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

base, target = sys.argv[1], sys.argv[2]
src = os.path.join(base, "src/main/java")
res_out = os.path.join(target, "aar-res")
aapt_out = os.path.join(target, "generated-sources/aapt")
POM = "{http://maven.apache.org/POM/4.0.0}"


def compiler_excludes():
    pom = ET.parse(os.path.join(base, "pom.xml")).getroot()
    for plugin in pom.iter(POM + "plugin"):
        if plugin.findtext(POM + "artifactId") == "maven-compiler-plugin":
            return [e.text.strip() for e in plugin.iter(POM + "exclude")]
    return []


def kotlin_sources():
    """kotlinc has no excludes: it reads a tree of links to the files that javac builds too."""
    excludes = compiler_excludes()
    farm = os.path.join(target, "kotlin-src")
    shutil.rmtree(farm, ignore_errors=True)
    os.makedirs(farm)
    for root, _, files in os.walk(src):
        for name in files:
            full = os.path.join(root, name)
            rel = os.path.relpath(full, src)
            if any(fnmatch.fnmatch(rel, pattern) for pattern in excludes):
                continue
            link = os.path.join(farm, rel)
            os.makedirs(os.path.dirname(link), exist_ok=True)
            os.symlink(full, link)


# Old Support Library names that some AARs still use, and the androidx classes that replaced them.
SUPPORT = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v4/app/", "androidx/fragment/app/"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]


def jetify(data):
    """Rewrites the UTF-8 constants of a class file that name the classes in SUPPORT."""
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, index = [data[:10]], 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT:
                text = text.replace(old.encode(), new.encode())
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3,
                    17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[pos:pos + size])
            pos += size
            index += 1 if tag not in (5, 6) else 2
            continue
        index += 1
    out.append(data[pos:])
    return b"".join(out)


def unpack_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for entry in z.infolist():
            name = entry.filename
            if entry.is_dir() or re.match(r"META-INF/.*\.(SF|RSA|DSA|MF)$", name):
                continue
            data = z.read(entry)
            if name.endswith(".class") and b"android/support/" in data:
                data = jetify(data)
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(data)


def read_aars(name):
    path = os.path.join(target, name)
    text = open(path).read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


def unpack_aars():
    main = read_aars("aars-main.txt")
    test = [p for p in read_aars("aars-test.txt") if p not in main]
    dirs = []
    for aar in main + test:
        name = os.path.basename(aar)[:-4]
        folder = os.path.join(target, "aar", name)
        dest = os.path.join(target, "classes" if aar in main else "test-classes")
        marker = os.path.join(dest, ".aar-" + name)
        if not os.path.exists(marker):
            shutil.rmtree(folder, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(folder)
            jars = [os.path.join(folder, "classes.jar")]
            libs = os.path.join(folder, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    unpack_jar(jar, dest)
            os.makedirs(dest, exist_ok=True)
            open(marker, "w").close()
        if aar in main:
            dirs.append(folder)
    return dirs


def macros(res):
    found = {}
    for root, _, files in os.walk(res):
        for name in files:
            if name.endswith(".xml") and os.path.basename(root).startswith("values"):
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(os.path.join(root, name), encoding="utf-8").read(), re.S):
                    found[m.group(1)] = m.group(2).strip()
    return found


def fix_res(folder):
    """Copies an AAR's res/ with the aapt2-only syntax rewritten for aapt v1."""
    res = os.path.join(folder, "res")
    if not os.path.isdir(res):
        return None
    out = os.path.join(res_out, os.path.basename(folder))
    if os.path.isdir(out):
        return out
    shutil.copytree(res, out)
    defined = macros(out)
    ids = set()
    for root, _, files in os.walk(out):
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(root, name)
            text = open(path, encoding="utf-8").read()
            new = text
            for _ in range(3):
                new = re.sub(r"@macro/([\w.]+)", lambda m: defined.get(m.group(1), m.group(0)), new)
            if os.path.basename(root).startswith("values"):
                new = re.sub(r'<macro name="[^"]+">.*?</macro>', "", new, flags=re.S)
                new = re.sub(r"<id name=", '<item type="id" name=', new)
                new = re.sub(r'<attr ([^>]*\bname="android:\w+"[^>]*)>',
                             lambda m: "<attr %s>" % re.sub(r'\s*format="[^"]*"', "", m.group(1)), new)
                new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                             r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            ids.update(re.findall(r'"@id/([\w.]+)"', new))
            ids.update(re.findall(r'>@id/([\w.]+)<', new))
            if new != text:
                open(path, "w", encoding="utf-8").write(new)
    os.makedirs(os.path.join(out, "values"), exist_ok=True)
    with open(os.path.join(out, "values", "zz_referenced_ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")
    return out


def manifest_package(path):
    return ET.parse(path).getroot().get("package")


def imported_r_packages():
    found = set()
    for top in (src, os.path.join(base, "stubs")):
        for root, _, files in os.walk(top):
            for name in files:
                if name.endswith((".java", ".kt")):
                    text = open(os.path.join(root, name), encoding="utf-8", errors="replace").read()
                    found.update(re.findall(r"^import ([a-z][\w.]*)\.R;?$", text, re.M))
                    found.update(re.findall(r"\b((?:[a-z]\w*\.)+[a-z]\w*)\.R\.(?:string|id|layout|drawable|color|mipmap|style|dimen|array|attr|styleable|anim|raw|xml|font|integer|bool|menu)\b", text))
    return found


def main():
    kotlin_sources()
    aars = unpack_aars()
    manifest = os.path.join(base, "src/main/AndroidManifest.xml")
    app = manifest_package(manifest)
    shutil.rmtree(aapt_out, ignore_errors=True)
    os.makedirs(aapt_out)
    os.makedirs(os.path.join(target, "android"), exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-S", os.path.join(base, "src/main/res")]
    packages = set()
    for folder in aars:
        res = fix_res(folder)
        if res:
            cmd += ["-S", res]
        aar_manifest = os.path.join(folder, "AndroidManifest.xml")
        if os.path.exists(aar_manifest):
            packages.add(manifest_package(aar_manifest))
    for assets in [os.path.join(base, "src/main/assets")] + [os.path.join(f, "assets") for f in aars]:
        if os.path.isdir(assets):
            cmd += ["-A", assets]
    cmd += ["-I", os.path.join(target, "android-framework"), "-J", aapt_out,
            "-F", os.path.join(target, "android/resources.ap_")]
    subprocess.run(cmd, check=True)
    r_java = os.path.join(aapt_out, *app.split("."), "R.java")
    text = open(r_java).read()
    kinds = re.findall(r"public static final class (\w+) \{", text)
    open(r_java, "w").write(text.replace("public static final class", "public static class"))
    for package in (packages | imported_r_packages()) - {app, None}:
        folder = os.path.join(aapt_out, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        body = "".join("    public static final class %s extends %s.R.%s {}\n" % (k, app, k) for k in kinds)
        with open(os.path.join(folder, "R.java"), "w") as f:
            f.write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))
    config = os.path.join(target, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (manifest, os.path.join(target, "android/resources.ap_"), app))


main()
