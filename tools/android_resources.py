#!/usr/bin/env python3
"""Build step (generate-sources): what Android's Gradle plugin does before javac and kotlinc.

- unzips each AAR of target/aars.txt and puts its classes (classes.jar, libs/*.jar) in target/classes;
- compiles the AARs' resources and src/main/res with Debian's aapt2 and links them against
  Debian's framework-res.apk into target/resources.ap_, with the assets of src/main/assets;
- writes R.java for the app's packages into the copied sources, and a small R for each library
  package that extends the app's;
- writes com/android/tools/test_config.properties, which tells Robolectric where they are.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
CLASSES = os.path.join(TARGET, 'classes')
SOURCES = os.path.join(TARGET, 'generated-sources', 'app')
WORK = os.path.join(TARGET, 'android')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_PACKAGES = ['ro.privavel.mydigi', 'ro.privavel.customviews']


def run(*args):
    result = subprocess.run(args, capture_output=True, text=True)
    if result.returncode:
        sys.exit('failed: %s\n%s%s' % (' '.join(args), result.stdout, result.stderr))


def unpack(aar):
    """Unzips an AAR once; its jars go into target/classes."""
    name = os.path.basename(aar)[:-4]
    folder = os.path.join(WORK, 'aar', name)
    if not os.path.isdir(folder):
        with zipfile.ZipFile(aar) as archive:
            archive.extractall(folder)
    jars = [os.path.join(folder, 'classes.jar')]
    libs = os.path.join(folder, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, jar) for jar in sorted(os.listdir(libs)) if jar.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as archive:
                archive.extractall(CLASSES, [n for n in archive.namelist() if not n.startswith('META-INF/versions')])
    return name, folder


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def rewrite(text, macros):
    """What Android 10's aapt2 does not take from newer libraries."""
    text = MACRO.sub('', text)
    for key, value in macros.items():
        text = text.replace('@macro/' + key, value)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    return text


def compile_library(name, folder):
    res = os.path.join(folder, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        return None
    out = os.path.join(WORK, 'compiled', name + '.zip')
    if os.path.exists(out):
        return out
    copy = os.path.join(WORK, 'res', name)
    shutil.rmtree(copy, ignore_errors=True)
    shutil.copytree(res, copy)
    macros = {}
    for base, _, files in os.walk(copy):
        for file in files:
            if file.endswith('.xml'):
                with open(os.path.join(base, file), encoding='utf-8') as f:
                    macros.update(MACRO.findall(f.read()))
    for base, _, files in os.walk(copy):
        for file in files:
            if file.endswith('.xml'):
                path = os.path.join(base, file)
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(rewrite(text, macros))
    os.makedirs(os.path.dirname(out), exist_ok=True)
    run('aapt2', 'compile', '--dir', copy, '-o', out)
    return out


def library_package(folder):
    with open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8') as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def write_r(package, text):
    path = os.path.join(SOURCES, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def main():
    os.makedirs(CLASSES, exist_ok=True)
    with open(os.path.join(TARGET, 'aars.txt')) as f:
        aars = [p for p in f.read().strip().split(os.pathsep) if p]
    libraries = [unpack(aar) for aar in aars]

    compiled = [c for c in (compile_library(n, d) for n, d in libraries) if c]
    app = os.path.join(WORK, 'compiled', 'app.zip')
    run('aapt2', 'compile', '--dir', os.path.join(ROOT, 'src', 'main', 'res'), '-o', app)

    java = os.path.join(WORK, 'r')
    shutil.rmtree(java, ignore_errors=True)
    link = ['aapt2', 'link', '-o', os.path.join(TARGET, 'resources.ap_'), '--manifest', MANIFEST,
            '-I', FRAMEWORK, '--auto-add-overlay', '--java', java,
            '--extra-packages', ':'.join(APP_PACKAGES[1:]), '-A', os.path.join(ROOT, 'src', 'main', 'assets')]
    for c in compiled + [app]:
        link += ['-R', c]
    run(*link)

    full = APP_PACKAGES[0]
    for package in APP_PACKAGES:
        with open(os.path.join(java, *package.split('.'), 'R.java'), encoding='utf-8') as f:
            text = f.read()
        write_r(package, text.replace('public static final class', 'public static class'))
    with open(os.path.join(java, *full.split('.'), 'R.java'), encoding='utf-8') as f:
        kinds = re.findall(r'public static final class (\w+)', f.read())
    for name, folder in libraries:
        rtxt = os.path.join(folder, 'R.txt')
        if not os.path.exists(rtxt) or not os.path.getsize(rtxt):
            continue
        package = library_package(folder)
        if package in APP_PACKAGES:
            continue
        nested = ''.join('    public static class %s extends %s.R.%s {}\n' % (k, full, k) for k in kinds)
        write_r(package, 'package %s;\n\npublic final class R {\n%s}\n' % (package, nested))

    config = os.path.join(CLASSES, 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (MANIFEST, os.path.join(TARGET, 'resources.ap_'), full))


if __name__ == '__main__':
    main()
