#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Copies the source files named in build/sources/*.txt (paths under src/main/java, one a line, # starts a comment)
   to target/staged-src, the only folder the compilers read, with every file under stubs/libs/java (stand-ins for
   outside SDK classes), and each placeholder in build/pending whose real file is not listed yet.
2. Copies each unpacked AAR's res/ folder to target/aar-res/<aar>, rewritten so that Debian's aapt (aapt1, API 29)
   accepts it (shared notes: macros inlined, <id> as <item type="id">, -v31+ folders left out, lStar, fractions).
3. Runs aapt once over src/main/res and all AAR resources: R.java for the app and every library package goes into
   target/staged-src, the resource table (with src/main/assets) into target/resources.ap_.
4. Writes com/android/tools/test_config.properties on the test class path, so that Robolectric loads that table.
5. Unzips each AAR's classes.jar and libs/*.jar into target/classes: Maven puts no AAR on a class path, and the
   output folder is on the class path of both compilers and of the tests.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
STAGED = os.path.join(TARGET, 'staged-src')
AARS = os.path.join(TARGET, 'aars')
AAR_RES = os.path.join(TARGET, 'aar-res')
JAVA = os.path.join(BASE, 'src', 'main', 'java')
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# R packages that the code imports besides the app's own
EXTRA_R = ['com.lanlazo.misnap.workflow', 'com.lanvotro.instrument', 'com.welriren.mobilebanking.calendarpicker']


def stage_sources():
    names = []
    for listing in sorted(glob.glob(os.path.join(BASE, 'build', 'sources', '*.txt'))):
        with open(listing) as f:
            for line in f:
                line = line.split('#', 1)[0].strip()
                if line:
                    names.append(line)
    if os.path.isdir(STAGED):
        shutil.rmtree(STAGED)
    os.makedirs(STAGED)
    seen = set()
    for name in names:
        if name in seen:
            sys.exit('listed twice: ' + name)
        seen.add(name)
        src = os.path.join(JAVA, name)
        if not os.path.isfile(src):
            sys.exit('listed but missing: ' + name)
        dst = os.path.join(STAGED, name)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copyfile(src, dst)
    stubs = os.path.join(BASE, 'stubs', 'libs', 'java')
    for folder, _, files in os.walk(stubs):
        for fn in files:
            dst = os.path.join(STAGED, os.path.relpath(os.path.join(folder, fn), stubs))
            if os.path.exists(dst):
                sys.exit('stand-in shadows a listed file: ' + dst)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copyfile(os.path.join(folder, fn), dst)
    # build/pending/<path>.java: a placeholder with just the members that listed files use, for a class of the tree
    # whose own file is not brought in yet (its part lands later); it drops out once the real file is listed.
    pending = os.path.join(BASE, 'build', 'pending')
    stems = set(os.path.splitext(n)[0] for n in names)
    for folder, _, files in os.walk(pending):
        for fn in files:
            rel = os.path.relpath(os.path.join(folder, fn), pending)
            dst = os.path.join(STAGED, rel)
            if os.path.splitext(rel)[0] not in stems and not os.path.exists(dst):
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copyfile(os.path.join(folder, fn), dst)
    print('staged %d source files' % len(names))


def api_level(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def rewrite_values(text, macros):
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar"/>', text)
    text = re.sub(r'\sandroid:lStar="[^"]*"', '', text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'(<attr\b[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]+")', r'\1\2', text)
    return text


def prepare_aar_res():
    dirs = sorted(d for d in glob.glob(os.path.join(AARS, '*', 'res')) if os.listdir(d))
    if not dirs:
        return []
    stamp = os.path.join(AAR_RES, '.done')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= max(os.path.getmtime(d) for d in dirs):
        return sorted(glob.glob(os.path.join(AAR_RES, '*', 'res')))
    if os.path.isdir(AAR_RES):
        shutil.rmtree(AAR_RES)
    macros = {}
    for d in dirs:
        for vf in glob.glob(os.path.join(d, 'values*', '*.xml')):
            with open(vf, encoding='utf-8') as f:
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', f.read(), re.S):
                    macros[m.group(1)] = m.group(2).strip()
    out = []
    for d in dirs:
        name = os.path.basename(os.path.dirname(d))
        dst_res = os.path.join(AAR_RES, name, 'res')
        for folder in os.listdir(d):
            if api_level(folder) >= 31:
                continue
            for fn in os.listdir(os.path.join(d, folder)):
                src = os.path.join(d, folder, fn)
                dst = os.path.join(dst_res, folder, fn)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if fn.endswith('.xml'):
                    with open(src, encoding='utf-8') as f:
                        text = f.read()
                    if folder.startswith('values'):
                        text = rewrite_values(text, macros)
                    else:
                        text = text.replace('"@id/', '"@+id/')
                        text = re.sub(r'\sandroid:lStar="[^"]*"', '', text)
                        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                    with open(dst, 'w', encoding='utf-8') as f:
                        f.write(text)
                else:
                    shutil.copyfile(src, dst)
        out.append(dst_res)
    # androidx.core reads R.styleable.ColorStateListItem_android_lStar
    lstar = os.path.join(AAR_RES, 'lstar', 'res', 'values')
    os.makedirs(lstar, exist_ok=True)
    with open(os.path.join(lstar, 'values.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
                '    <attr name="android_lStar" format="float"/>\n</resources>\n')
    out.append(os.path.dirname(lstar))
    with open(stamp, 'w') as f:
        f.write('ok')
    return sorted(out)


def aar_packages():
    pkgs = []
    for mf in sorted(glob.glob(os.path.join(AARS, '*', 'AndroidManifest.xml'))):
        with open(mf, encoding='utf-8') as f:
            m = re.search(r'package="([^"]+)"', f.read())
        if m and m.group(1) not in pkgs:
            pkgs.append(m.group(1))
    return pkgs


def with_port(folder):
    """The app's settings name the stand-in servers at localhost:10080. With STUBS_PORT set to another port (several
    checkouts testing on one machine), the resources and assets are built from a copy naming that port instead."""
    port = os.environ.get('STUBS_PORT', '10080')
    if port == '10080' or not os.path.isdir(folder):
        return folder
    copy = os.path.join(TARGET, 'port-' + os.path.basename(folder))
    if os.path.isdir(copy):
        shutil.rmtree(copy)
    shutil.copytree(folder, copy)
    for parent, _, files in os.walk(copy):
        for fn in files:
            if fn.endswith(('.xml', '.properties', '.json')):
                path = os.path.join(parent, fn)
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                changed = text.replace('localhost:10080', 'localhost:' + port).replace(
                    'wlServerPort=10080', 'wlServerPort=' + port)
                if changed != text:
                    with open(path, 'w', encoding='utf-8') as f:
                        f.write(changed)
    return copy


def run_aapt(res_dirs):
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-J', STAGED, '-M', MANIFEST, '-I', FRAMEWORK, '-F', apk,
           '--extra-packages', ':'.join(EXTRA_R + aar_packages())]
    app_res = with_port(os.path.join(BASE, 'src', 'main', 'res'))
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = with_port(os.path.join(BASE, 'src', 'main', 'assets'))
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    with open(MANIFEST, encoding='utf-8') as f:
        package = re.search(r'package="([^"]+)"', f.read()).group(1)
    cfg = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(cfg), exist_ok=True)
    with open(cfg, 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                % (apk, MANIFEST, package))


def unpack_aars():
    """Unzips each AAR copied into target/aars by Maven: res/ and AndroidManifest.xml to target/aars/<aar>/,
    classes.jar and libs/*.jar to target/classes."""
    out = os.path.join(TARGET, 'classes')
    stamp = os.path.join(AARS, '.unpacked')
    files = sorted(glob.glob(os.path.join(AARS, '*.aar')))
    listing = os.path.join(AARS, '.unpacked-aars')
    names = '\n'.join(os.path.basename(f) for f in files)
    if os.path.exists(stamp) and os.path.isdir(out) and os.path.getmtime(stamp) >= os.path.getmtime(__file__) and \
            os.path.exists(listing) and open(listing).read() == names:
        remove_stale_classes(out, stamp)
        return
    os.makedirs(out, exist_ok=True)
    extracted = set()
    for aar in files:
        folder = aar[:-len('.aar')]
        if os.path.isdir(folder):
            shutil.rmtree(folder)
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name.startswith('res/') or name == 'AndroidManifest.xml' or \
                        name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    z.extract(name, folder)
        for jar in [os.path.join(folder, 'classes.jar')] + glob.glob(os.path.join(folder, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for name in z.namelist():
                        # classes and Java resources (the MobileFirst client's messages bundle); .kotlin_module files
                        # let Kotlin find the libraries' top-level functions (View.findFragment)
                        if (not name.endswith('/') and not name.startswith('META-INF/')) or \
                                name.endswith('.kotlin_module'):
                            z.extract(name, out)
                            extracted.add(name)
    with open(stamp, 'w') as f:
        f.write('\n'.join(sorted(extracted)))
    with open(listing, 'w') as f:
        f.write(names)
    remove_stale_classes(out, stamp)
    print('unpacked %d AARs' % len(files))


def remove_stale_classes(out, stamp):
    """Deletes from target/classes what an earlier build compiled (the app's classes, copied resources), keeping the
    AARs' files named in the stamp, so a class whose file is no longer listed cannot be found there."""
    with open(stamp) as f:
        keep = set(f.read().split('\n'))
    for folder, _, names in os.walk(out):
        for fn in names:
            full = os.path.join(folder, fn)
            if os.path.relpath(full, out).replace(os.sep, '/') not in keep:
                os.remove(full)


if __name__ == '__main__':
    unpack_aars()
    stage_sources()
    run_aapt(prepare_aar_res())
