#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Unpacks the AAR libraries that Maven resolved (target/aars-main.txt, target/aars-test.txt, written by
   maven-dependency-plugin): their classes.jar and libs/*.jar go straight into target/classes (test AARs
   into target/test-classes), their res/ folders are copied, with the mends aapt v1 needs, under
   target/aar-res/.
2. Runs Debian's aapt once over the app's res and the libraries' res, making the app's R class and the
   resource package (target/app.ap_) that Robolectric loads.
3. Gives every other R package (the app's feature modules and the libraries) an R class whose nested
   classes extend the app's, so that all of them share one set of ids. The code's short (obfuscated) names
   are the feature modules' own: resource <ns>__<name> stands as <name> in the R of package <ns>
   (com.solrilia.kitchenstories.<ns with dots>).
4. Writes target/test-classes/com/android/tools/test_config.properties for Robolectric.

usage: android.py <target dir> <framework-res.apk> <extra R packages, colon separated>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = 'com.solrilia.kitchenstories'


def read_paths(path):
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def unpack_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            # Kotlin finds the top-level functions of a library (bundleOf, lifecycleScope, ...) through its
            # META-INF/*.kotlin_module, so those stay with the services
            if name.endswith('/') or name.startswith('META-INF/') and not (
                    name.startswith('META-INF/services/') or name.endswith('.kotlin_module')):
                continue
            if name.endswith('module-info.class'):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with z.open(name) as src, open(out, 'wb') as dst:
                shutil.copyfileobj(src, dst)


VERSION_DIR = re.compile(r'-v(\d+)$')
STYLEABLE = re.compile(r'<declare-styleable\b.*?</declare-styleable>', re.S)
ATTR = re.compile(r'<attr\b([^>]*?)(/>|>(.*?)</attr>)', re.S)
NAME = re.compile(r'\bname="([^"]+)"')


def defines(match):
    return 'format=' in match.group(1) or bool(match.group(3) and re.search(r'<(enum|flag)\b', match.group(3)))


def mend_values(text, defined, owner):
    """Keeps the first definition of each attr across libraries; later ones become references."""
    spans = [m.span() for m in STYLEABLE.finditer(text)]

    def in_styleable(pos):
        return any(a <= pos < b for a, b in spans)

    def repl(m):
        name = NAME.search(m.group(1)).group(1)
        inside = in_styleable(m.start())
        if name.startswith('android:'):
            return '<attr name="%s"/>' % name if inside else m.group(0)
        if not defines(m):
            # a bare top-level <attr name="x"/> after a library defined x redeclares it with another format
            return '' if not inside and name in defined else m.group(0)
        first = defined.setdefault(name, owner)
        if first == owner:
            return m.group(0)
        return '<attr name="%s"/>' % name if inside else ''

    text = ATTR.sub(repl, text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    return text


def copy_res(src, dest, defined, owner):
    for folder in sorted(os.listdir(src)):
        m = VERSION_DIR.search(folder)
        if m and int(m.group(1)) >= 30:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            data = open(os.path.join(src, folder, name), 'rb').read()
            if name.endswith('.xml'):
                text = data.decode('utf-8')
                if folder.startswith('values'):
                    text = mend_values(text, defined, owner)
                else:
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode('utf-8')
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            open(os.path.join(dest, folder, name), 'wb').write(data)


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def newest(paths):
    t = 0
    for p in paths:
        if os.path.isfile(p):
            t = max(t, os.path.getmtime(p))
        for root, _, files in os.walk(p):
            for f in files:
                t = max(t, os.path.getmtime(os.path.join(root, f)))
    return t


def main():
    target, framework, extra = sys.argv[1], sys.argv[2], sys.argv[3]
    base = os.path.dirname(os.path.abspath(target))
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'test-classes')
    aar_dir = os.path.join(target, 'aars')
    res_dir = os.path.join(target, 'aar-res')
    gen = os.path.join(target, 'generated-sources', 'r')
    apk = os.path.join(target, 'app.ap_')
    manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
    app_res = os.path.join(base, 'src', 'main', 'res')
    assets = os.path.join(base, 'src', 'main', 'assets')

    main_aars = read_paths(os.path.join(target, 'aars-main.txt'))
    test_aars = read_paths(os.path.join(target, 'aars-test.txt'))
    stamp = os.path.join(aar_dir, '.unpacked')
    listing = '\n'.join(main_aars + ['--'] + test_aars)
    if not os.path.exists(stamp) or open(stamp).read() != listing or not os.path.isdir(classes):
        shutil.rmtree(aar_dir, ignore_errors=True)
        shutil.rmtree(res_dir, ignore_errors=True)
        os.makedirs(aar_dir)
        defined = {}
        for i, aar in enumerate(main_aars + test_aars):
            out = os.path.join(aar_dir, '%03d-%s' % (i, os.path.basename(aar)[:-4]))
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            dest = classes if aar in main_aars else test_classes
            jars = [os.path.join(out, 'classes.jar')]
            libs = os.path.join(out, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):

                    unpack_jar(jar, dest)
            res = os.path.join(out, 'res')
            rtxt = os.path.join(out, 'R.txt')
            if aar in main_aars and os.path.isdir(res) and os.listdir(res):
                copy_res(res, os.path.join(res_dir, os.path.basename(out)), defined, out)
            if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
                pkg = manifest_package(os.path.join(out, 'AndroidManifest.xml'))
                if pkg:
                    open(os.path.join(out, '.rpackage'), 'w').write(pkg)
        open(stamp, 'w').write(listing)

    lib_packages = []
    for d in sorted(os.listdir(aar_dir)):
        p = os.path.join(aar_dir, d, '.rpackage')
        if os.path.exists(p):
            lib_packages.append(open(p).read())
    res_dirs = [app_res] + [os.path.join(res_dir, d) for d in sorted(os.listdir(res_dir))] if os.path.isdir(res_dir) else [app_res]

    r_java = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    inputs = [manifest, app_res, stamp] + ([assets] if os.path.isdir(assets) else []) + [os.path.abspath(__file__)]
    if not os.path.exists(apk) or not os.path.exists(r_java) or newest(inputs) > os.path.getmtime(apk):
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(gen)
        cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest, '-I', framework, '-J', gen, '-F', apk]
        for d in res_dirs:
            if os.path.isdir(d):
                cmd += ['-S', d]
        if os.path.isdir(assets):
            cmd += ['-A', assets]
        subprocess.run(cmd, check=True)
        # the nested classes are opened so that the other R packages can share them
        text = open(r_java, encoding='utf-8').read()
        text = text.replace('public static final class ', 'public static class ')
        open(r_java, 'w', encoding='utf-8').write(text)
        # nested classes and the fields of each: a field <ns>__<name> is <name> in the R package of that ns
        kinds = {}
        for m in re.finditer(r'public static class (\w+) \{(.*?)\n    \}', text, re.S):
            kinds[m.group(1)] = re.findall(r'public static final (int(?:\[\])?) (\w+?)__(\w+)\s*=', m.group(2))
        for pkg in sorted(set(extra.split(':') + lib_packages) - {APP_PACKAGE, ''}):
            ns = pkg[len(APP_PACKAGE) + 1:].replace('.', '_') if pkg.startswith(APP_PACKAGE + '.') else None
            out = os.path.join(gen, *pkg.split('.'), 'R.java')
            os.makedirs(os.path.dirname(out), exist_ok=True)
            body = ''
            for kind, fields in kinds.items():
                own = ''.join('        public static final %s %s = %s.R.%s.%s__%s;\n' % (t, n, APP_PACKAGE, kind, f, n)
                              for t, f, n in fields if f == ns)
                body += '    public static final class %s extends %s.R.%s {\n%s    }\n' % (kind, APP_PACKAGE, kind, own)
            open(out, 'w', encoding='utf-8').write('package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))

    cfg = os.path.join(test_classes, 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(cfg), exist_ok=True)
    with open(cfg, 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
